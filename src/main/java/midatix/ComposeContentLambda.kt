/*
 * One class stands in for three Compose content blocks, chosen by a kind code that only the three
 * constructors set: a device button in the error colour, a dialog button that saves a name, and a
 * form with title, body and a local-only switch. Each constructor packs its arguments into the
 * untyped firstArg, secondArg and state fields, and invoke dispatches on kind to a private
 * composable that casts them back. The casts are unchecked, so the order in which a constructor
 * stores its arguments must match what its composable reads. Click and change handlers are built
 * inside remember so that recomposition does not recreate them.
 */
package midatix

import keyboard.SettingsActionLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.zenmenia.core.network.DeviceResponse
import snippets.SnippetLabels

// kind 0: device action button, 1: edit-name dialog button, 2: snippet dialog form
internal class ComposeContentLambda private constructor(
    private val kind: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val state: MutableState<*>
) {

    /**
     * Kind 0: viewModel goes to firstArg and device to secondArg, which DeviceActionButton reads
     * back in that order.
     */
    constructor(
        viewModel: AccountViewModel,
        device: DeviceResponse,
        state: MutableState<*>
    ) : this(0, viewModel, device, state)

    /**
     * Kind 1 reorders its arguments: the first state becomes the state field and secondState
     * becomes secondArg, and EditNameButton passes them to the save action in that order, as first
     * and last.
     */
    constructor(
        onSave: (String, String) -> Unit,
        state: MutableState<*>,
        secondState: MutableState<*>
    ) : this(1, onSave, secondState, state)

    /**
     * Kind 2: firstState is read as the body text, secondState as the switch value and state as
     * the title text.
     */
    constructor(
        state: MutableState<*>,
        firstState: MutableState<*>,
        secondState: MutableState<*>
    ) : this(2, firstState, secondState, state)

    @Composable
    operator fun invoke() {
        // Any kind other than 0 or 1 falls through to the form, and the constructors only ever
        // produce 2 there.
        when (this.kind) {
            0 -> DeviceActionButton()
            1 -> EditNameButton()
            else -> OrderedLambda()
        }
    }

    @Composable
    private fun DeviceActionButton() {
        val viewModel = firstArg as AccountViewModel
        val device = secondArg as DeviceResponse
        // Keyed on viewModel and device only, so a new state instance on its own keeps the handler
        // that was built earlier.
        val copyAction = remember(
            viewModel, device
        ) {
            SettingsActionLambda(
                viewModel,
                device,
                state,
                2
            )
        }
        TextButton(
            onClick = copyAction,
            colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
            content = revokeButtonContent
        )
    }

    @Composable
    private fun EditNameButton() {
        val onSave = firstArg as (String, String) -> Unit
        val secondState = secondArg as MutableState<String>
        // Keyed only on onSave, so both states are captured once, when the handler is first built.
        val cancelAction = remember(
            onSave
        ) {
            DismissAction(
                onSave,
                state as MutableState<String>,
                secondState,
                0
            )
        }
        TextButton(
            onClick = cancelAction,
            content = editNameButtonContent
        )
    }

    @Composable
    private fun OrderedLambda() {
        // Each field is read through .value during composition, so a change to any of these states
        // recomposes the form.
        val queryState = firstArg as MutableState<String>
        val suggestionsState = this.state as MutableState<String>
        val focusedState = this.secondArg as MutableState<Boolean>

        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {

            OutlinedTextField(
                value = suggestionsState.value,
                onValueChange = remember(suggestionsState) { TextChangeAction(suggestionsState, 11) },
                modifier = Modifier.fillMaxWidth(),
                label = SnippetLabels.title,
                singleLine = true
            )

            OutlinedTextField(
                value = queryState.value,
                onValueChange = remember(queryState) { TextChangeAction(queryState, 12) },
                modifier = Modifier.fillMaxWidth(),
                label = SnippetLabels.body,
                maxLines = 6,
                minLines = 3
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    Text(
                        "Local only",
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Text(
                        "Don't sync to server",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // The switch shows the Boolean state and stores each new checked value through the
                // same setter helper as the text fields, with kind 13.
                Switch(
                    checked = focusedState.value,
                    onCheckedChange = remember(focusedState) { TextChangeAction(focusedState, 13) }
                )
            }
        }

    }

}

/** The revoke button's label, "Revoke" (AccountScreen.kt's lambda-8). */
private val revokeButtonContent: @Composable RowScope.() -> Unit = { AccountMidaTix.lambda8.invoke(this, currentComposer, 0) }

/** The edit-name dialog's Save label (AccountScreen.kt's lambda-21). */
private val editNameButtonContent: @Composable RowScope.() -> Unit = { AccountMidaTix.lambda21.invoke(this, currentComposer, 0) }

/** The Save action: NameSaveAction, which hands both fields to onSave. */
@Suppress("UNCHECKED_CAST")
private fun DismissAction(onSave: (String, String) -> Unit, first: MutableState<String>, last: MutableState<String>, kind: Int) =
    NameSaveAction(onSave, first, last, kind) as () -> Unit

/** A field's onValueChange: StateSetter, which stores the value in the state. */
@Suppress("UNCHECKED_CAST")
private fun <T> TextChangeAction(state: MutableState<T>, kind: Int) = StateSetter(state as MutableState<Any?>, kind) as (T) -> Unit
