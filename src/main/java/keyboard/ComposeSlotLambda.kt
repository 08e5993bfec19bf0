/*
 * Builds the composable slot lambdas for the keyboard's language pill menus, a transcription
 * history card and two read-only dropdown fields. Each builder takes the state holders and
 * callbacks it needs and returns content for a column scope or an exposed dropdown box scope,
 * which the caller places inside the matching container. The caller owns the shared `expanded`
 * MutableState. The returned lambdas read `expanded.value`, so they recompose when it changes, and
 * they pass the same instance into the remembered click and dismiss actions. Each click action is
 * wrapped in `remember`, keyed on its inputs, so it is rebuilt only when those inputs change.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package keyboard

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import app.zenmenia.core.data.db.entity.TranscriptionEntity
import app.zenmenia.settings.SettingsComposableSingletons
import app.zenmenia.transcription.CopyOrShareAction
import app.zenmenia.transcription.HistoryComposableSingletons
import callbacks.TextChangeCallback
import dropdown.TrailingIconContent
import fonts.FontWeights
import app.zenmenia.core.model.Language
import java.util.Locale

// Language pills dropdown: one item per language, falling back to the
// second list when the first one is empty.
internal fun pillsStripItemsA(
    languages: List<String>,
    fallbackLanguages: List<String>,
    controller: KeyboardState,
    expanded: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
    for (code in languages.ifEmpty { fallbackLanguages }) {
        // Builds each item label from the resolved language. AUTO reads just "Auto". Any other
        // code is uppercased with Locale.ROOT, so the result does not depend on the device locale,
        // and joined to the display name by an em dash: "en" becomes "EN — " followed by the
        // display name.
        val language = Language.fromCode(code)
        val label = if (language == Language.AUTO) {
            "Auto"
        } else {
            code.uppercase(Locale.ROOT) + " \u2014 " + language.displayName
        }
        // The click action is remembered per controller and code, so each item keeps its own
        // handler across recompositions. It also receives `expanded` and the integer 1.
        DropdownMenuItem(
            text = { Text(label) },
            onClick = remember(controller, code) { SettingsActionLambda(controller, code, expanded, 1) },
        )
    }
}

/**
 * Unlike the builder above, this one has no fallback, so an empty `languages` list produces a menu
 * with no items. The label comes from ScreenContentLambda and is invoked inside the item's text
 * slot.
 */
internal fun pillsStripItemsB(
    languages: List<String>,
    controller: KeyboardState,
    selection: State<String>,
    expanded: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
    for (code in languages) {
        val language = Language.fromCode(code)
        val optionLabel = ScreenContentLambda(0, code, language)
        DropdownMenuItem(
            text = { optionLabel(currentComposer, 0) },
            onClick = remember(controller, code, selection) {
                PickLanguageAction(controller, code, selection, expanded, 0)
            },
        )
    }
}

/**
 * Returns the body of one history card. The caller's `expanded` state decides between the
 * collapsed headline and the full breakdown, and the remembered setter built from it is the card's
 * click handler.
 */
internal fun transcriptionCard(
    expanded: MutableState<Boolean>,
    entity: TranscriptionEntity,
    footerLabel: String,
    context: Context,
): @Composable ColumnScope.() -> Unit = {
    // Clicking the card toggles between the headline text and the
    // expanded body with the raw, formatted and translated versions.
    Column(
        modifier = Modifier
            .clickable(onClick = remember(expanded) { StateSetterAction(expanded, 17) as () -> Unit })
            .padding(12.dp),
    ) {
        // The headline is the formatted text. It is limited to 3 lines while collapsed and
        // unlimited once expanded, so the same Text serves both states.
        Text(
            text = entity.formattedText,
            maxLines = if (expanded.value) Int.MAX_VALUE else 3,
            style = MaterialTheme.typography.bodyMedium,
        )
        // The Raw and Formatted sections appear only when expanded, each with a label, a 2dp gap
        // and its text, separated by 8dp.
        if (expanded.value) {
            Spacer(Modifier.height(10.dp))
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
            Spacer(Modifier.height(10.dp))
            Text(
                text = "Raw",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeights.sectionLabel,
                style = MaterialTheme.typography.labelSmall,
            )
            Spacer(Modifier.height(2.dp))
            // A blank raw transcript is shown as an em dash, so the section never renders empty.
            // The formatted text below follows the same rule.
            val rawText = entity.rawText
            Text(
                text = if (rawText.isBlank()) "\u2014" else rawText,
                color = MaterialTheme.colorScheme.onSurface,
                fontStyle = FontStyle.Italic,
                style = MaterialTheme.typography.bodySmall,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = "Formatted",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeights.sectionLabel,
                style = MaterialTheme.typography.labelSmall,
            )
            Spacer(Modifier.height(2.dp))
            val formattedText = entity.formattedText
            Text(
                text = if (formattedText.isBlank()) "\u2014" else formattedText,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodySmall,
            )
            // The translation is copied into a local so the null check smart-casts it for the Text
            // below. The Translated section shows only when `wasTranslated` is true and the text
            // is neither null nor blank.
            val translatedText = entity.translatedText
            if (entity.wasTranslated && translatedText != null && !translatedText.isBlank()) {
                Spacer(Modifier.height(8.dp))
                Text(
                    text = "Translated",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontWeight = FontWeights.sectionLabel,
                    style = MaterialTheme.typography.labelSmall,
                )
                Spacer(Modifier.height(2.dp))
                Text(
                    text = translatedText,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        // The footer row is always shown, whether the card is collapsed or expanded.
        Spacer(Modifier.height(8.dp))
        // Action row with copy and share buttons.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 with fill takes all the width left over, which pushes the two 32dp buttons
            // to the row's end.
            Text(
                text = footerLabel,
                modifier = Modifier.weight(1f, true),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
            // Copy and share use the same action type and differ only in the integer passed: 0 for
            // the first button, 1 for the second. Both are remembered per context and entity.
            IconButton(
                onClick = remember(context, entity) { CopyOrShareAction(context, entity, 0) },
                modifier = Modifier.size(32.dp),
                content = HistoryComposableSingletons.copyIcon as @Composable () -> Unit,
            )
            IconButton(
                onClick = remember(context, entity) { CopyOrShareAction(context, entity, 1) },
                modifier = Modifier.size(32.dp),
                content = HistoryComposableSingletons.shareIcon as @Composable () -> Unit,
            )
        }
    }
}

/**
 * Returns the content of an exposed dropdown box. It draws a read-only text field anchored to the
 * menu, whose items come from MenuItemsContent built from `onClick`, `onSelect` and `expanded`.
 */
internal fun sessionSection(
    value: String,
    expanded: MutableState<Boolean>,
    onClick: () -> Unit,
    onSelect: (String) -> Unit,
): @Composable ExposedDropdownMenuBoxScope.() -> Unit = {
    val trailingIcon = TrailingIconContent(expanded, 4)
    // Read-only field; the value is chosen from the dropdown menu.
    TextField(
        value = value,
        onValueChange = remember { TextChangeCallback(18) },
        modifier = Modifier.fillMaxWidth().menuAnchor(),
        readOnly = true,
        label = SettingsComposableSingletons.sessionFieldLabel,
        trailingIcon = { trailingIcon(currentComposer, 0) },
    )
    val menuItems = MenuItemsContent(onClick, onSelect, expanded, 5)
    ExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = remember { StateSetterAction(expanded, 19) as () -> Unit },
    ) {
        // The item content is invoked with the menu's own scope, so the items are laid out inside
        // the dropdown.
        menuItems(this, currentComposer, 0)
    }
}

/**
 * Same structure as sessionSection, except that the menu items are built from the `options` list
 * and `onSelect`, with no separate click callback.
 */
internal fun toneSection(
    value: String,
    expanded: MutableState<Boolean>,
    options: List<String>,
    onSelect: (String) -> Unit,
): @Composable ExposedDropdownMenuBoxScope.() -> Unit = {
    val trailingIcon = TrailingIconContent(expanded, 5)
    // Read-only field; the value is chosen from the dropdown menu.
    TextField(
        value = value,
        onValueChange = remember { TextChangeCallback(19) },
        modifier = Modifier.fillMaxWidth().menuAnchor(),
        readOnly = true,
        label = SettingsComposableSingletons.toneFieldLabel,
        trailingIcon = { trailingIcon(currentComposer, 0) },
    )
    val menuItems = MenuItemsContent(options, onSelect, expanded)
    ExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = remember { StateSetterAction(expanded, 20) as () -> Unit },
    ) {
        // Invokes the remembered item content inside the menu's scope, as in sessionSection.
        menuItems(this, currentComposer, 0)
    }
}
