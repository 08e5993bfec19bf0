/*
 * Draws the dictionary screen. The view model's entry flow feeds a lazy list of swipeable cards,
 * and one remembered DialogState decides whether the add/edit dialog shows. The floating button
 * and a card tap set that state. Confirming goes through SubmitDialogAction, and dismissing sets
 * the state to null. The two objects at the end let callers that hold a Composer draw a card or a
 * swipe row through JvmCompose.draw.
 */
package dictionary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.screens.NavHostLambda2
import app.screens2.ComposeLambda
import app.zenmenia.core.data.db.entity.DictionaryEntryEntity
import audio.recording.DictationContentLambda
import bridge.JvmCompose
import k2.K_2
import keyboard.StateSetterAction
import midatix.DialogContent
import screens.DialogState
import screens.DictionaryComposables
import screens.DictionaryViewModel
import screens.ScreenListLambda
import screens.SubmitDialogAction
import screens.SwipeDismissRow

/** The dictionary route: the entries from Room, newest first; the add button and the add/edit dialog. */
@Suppress("UNCHECKED_CAST")
@Composable
fun DictionaryScreen() {
    // The view-model factory comes from K_2.y with the current ViewModelStoreOwner. The `!!`
    // throws when no owner is present in the composition.
    val viewModel: DictionaryViewModel = viewModel(factory = K_2.y(LocalViewModelStoreOwner.current!!, currentComposer))
    // Each new list the flow emits recomposes the list below.
    val entries = viewModel.entries.collectAsState()
    // Null means no dialog. Any DialogState opens it, pre-filled with that state's values.
    // remember keeps the value across recompositions.
    val dialog = remember { mutableStateOf<DialogState?>(null) }
    Scaffold(floatingActionButton = {
        FloatingActionButton(StateSetterAction(dialog, 16) as () -> Unit) { Icon(Icons.Filled.Add, "Add") }
    }) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp), content = ScreenListLambda(entries, viewModel, dialog, 0) as LazyListScope.() -> Unit)
    }
    // The dialog exists only while the state is non-null. onDismiss sets it to null, which removes
    // the dialog on the next recomposition.
    dialog.value?.let { DictionaryEntryDialog(it, SubmitDialogAction(it, viewModel, dialog)) { dialog.value = null } }
}

/** The add/edit dialog: text and replacement, Cancel and Add (Save when editing). */
@Composable
fun DictionaryEntryDialog(state: DialogState, onConfirm: (String, String) -> Unit, onDismiss: () -> Unit) {
    // Keyed on state, so opening the dialog with a different DialogState resets both fields to its
    // values. While the same state stays open, the user's typing is kept.
    val text = remember(state) { mutableStateOf<Any?>(state.text) }
    val replacement = remember(state) { mutableStateOf<Any?>(state.replacement) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { NavHostLambda2(onConfirm, text, replacement, state).invoke(currentComposer, 0) },
        dismissButton = { TextButton(onDismiss) { DictionaryComposables.cancelButtonContent(this, currentComposer, 0) } },
        title = { DictationContentLambda(state, 2)() },
        text = { DialogContent(text, replacement, 1).invoke(currentComposer, 0) },
    )
}

/** The entry card (ComposeLambda kind 9 draws its content); tapping it opens the edit dialog. */
@Composable
fun DictionaryEntryCard(entry: DictionaryEntryEntity, onClick: () -> Unit) {
    // The card's onClick makes the whole card the tap target that opens the edit dialog.
    Card(onClick, Modifier.fillMaxWidth()) { ComposeLambda(entry, 9).invoke(this, currentComposer, 0) }
}

/** A list row: the card, swiped away to delete the entry. */
@Composable
fun SwipeDismissDictEntry(onDismiss: () -> Unit, content: ComposableLambda) = SwipeDismissRow(onDismiss, content, 2, 0)

/**
 * The card entry point: JvmCompose.draw runs DictionaryEntryCard on the composer passed in.
 */
object DictionaryUi {
    @JvmStatic
    fun entryRow(entry: DictionaryEntryEntity, onClick: () -> Unit, composer: Composer, changed: Int) =
        JvmCompose.draw(composer) { DictionaryEntryCard(entry, onClick) }
}

object DictionaryEntryItems {
    /**
     * onDismiss arrives with a wildcard result type and is cast unchecked to () -> Unit before
     * SwipeDismissDictEntry receives it.
     */
    @JvmStatic
    fun swipeDismissEntry(onDismiss: Function0<*>, content: ComposableLambda, composer: Composer, changed: Int) =
        JvmCompose.draw(composer) { SwipeDismissDictEntry(onDismiss as () -> Unit, content) }
}
