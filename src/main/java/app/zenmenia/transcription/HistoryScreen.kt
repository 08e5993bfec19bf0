/*
 * Shows saved transcriptions as a searchable list grouped by day. HistoryScreen collects the view
 * model's transcriptions and searchQuery flows and sends edits of the search field back through
 * onSearchQueryChange. Each item sits under a DayHeader for its createdAt day and is wrapped in
 * SwipeDismissItem, so a finished swipe hides the row with an animation and then calls
 * viewModel.delete with its id. TranscriptionCard formats the time and keeps an expanded flag that
 * survives recreation.
 */
package app.zenmenia.transcription

import keyboard.transcriptionCard
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.zenmenia.core.data.db.entity.TranscriptionEntity
import screens.SwipeDismissContent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import k2.K_2

/**
 * Weekday, day and month with no year; the formatted text is also the grouping key, so entries
 * from the same day and month in different years share one header.
 */
val DayFormat = SimpleDateFormat("EEEE, d MMMM", Locale.getDefault())
/**
 * 24-hour hours and minutes for the time shown on each card.
 */
val TimeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

@Composable
fun DayHeader(text: String) {
    // The list's 8dp spacing plus this 12dp top padding sets a day group further from the group
    // above than items within a day are from each other.
    Text(
        text,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelLarge,
        modifier = Modifier.padding(top = 12.dp, bottom = 4.dp)
    )
}

@Composable
fun EmptyState(modifier: Modifier) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Alpha 0.4 dims the icon against the text; it has no content description because the text
        // below carries the meaning.
        Icon(
            Icons.Default.Warning,
            null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f),
            modifier = Modifier.size(64.dp)
        )
        Spacer(Modifier.height(12.dp))
        Text(
            "No transcriptions yet",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * The default resolves the view model from the current owner through the app's factory; tests or
 * previews can pass their own instance.
 */
@Composable
fun HistoryScreen(viewModel: TranscriptionListViewModel = viewModel(factory = K_2.y(LocalViewModelStoreOwner.current!!, currentComposer))) {
    // Each emission from either flow recomposes the screen.
    val transcriptions by viewModel.transcriptions.collectAsState()
    val searchQuery by viewModel.searchQuery.collectAsState()

    Scaffold(topBar = HistoryComposableSingletons.historyIconComposable as @Composable () -> Unit) { padding ->
        Column(Modifier.padding(padding).fillMaxWidth()) {
            // The field is controlled: it shows searchQuery and forwards each edit, so its text
            // changes only after the flow emits the new value.
            OutlinedTextField(
                searchQuery,
                viewModel::onSearchQueryChange,
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                placeholder = HistoryComposableSingletons.searchHintComposable as @Composable () -> Unit,
                leadingIcon = HistoryComposableSingletons.searchIconComposable as @Composable () -> Unit,
                singleLine = true
            )
            // EmptyState is drawn above the list rather than in its place; the LazyColumn below is
            // still emitted, just with no items.
            if (transcriptions.isEmpty()) EmptyState(Modifier.fillMaxSize())
            // Newest first, under one header per day.
            LazyColumn(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // groupBy keeps first-seen order of keys and of items in each group, so the
                // incoming order decides header order; items made at 23:50 and 00:10 fall under
                // two headers.
                transcriptions.groupBy { DayFormat.format(Date(it.createdAt)) }.forEach { (day, dayItems) ->
                    item { DayHeader(day) }
                    // Keying rows by id keeps each row's remembered swipe and dismissal state with
                    // its item when others are removed; ids must be unique across the whole list.
                    items(dayItems, key = { it.id }) { SwipeDismissItem({ viewModel.delete(it.id) }) { TranscriptionCard(it) } }
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SwipeDismissItem(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    // A local flag, not the swipe state, drives hiding, so the row starts its exit animation as
    // the swipe is accepted.
    var isDismissed by remember { mutableStateOf(false) }
    // The callback returns true for every target value and marks the item dismissed on any of
    // them.
    val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = { isDismissed = true; true }
    )
    // Keyed on the flag, the effect relaunches when it becomes true and calls onDismiss once,
    // alongside the exit animation.
    LaunchedEffect(isDismissed) { if (isDismissed) onDismiss() }
    // Shrinking vertically collapses the row's height so its neighbours close the gap as it fades.
    AnimatedVisibility(visible = !isDismissed, exit = shrinkVertically() + fadeOut()) {
        // called as a composable: the compiler's Function3 bridge for a class of a composable type is not callable
        SwipeDismissContent(dismissState, content, 1)(this)
    }
}

@Composable
fun TranscriptionCard(entity: TranscriptionEntity) {
    val context = LocalContext.current
    // Keyed on createdAt, the label is reformatted only when the timestamp changes, not on each
    // recomposition.
    val timeText = remember(entity.createdAt) { TimeFormat.format(Date(entity.createdAt)) }
    // The State object itself is passed on so the card content can toggle it, and rememberSaveable
    // keeps its value across configuration changes.
    val isExpanded = rememberSaveable { mutableStateOf(false) }

    // animateContentSize smooths the height change when the card expands or collapses.
    Card(
        Modifier.fillMaxWidth().animateContentSize(),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        // keyboard's transcriptionCard: tapping toggles the Raw/Formatted/Translated sections; time, copy and share below
        transcriptionCard(isExpanded, entity, timeText, context)(this)
    }
}
