/*
 * Builds the snippets route: a Scaffold whose add button sets the dialog state through
 * StateSetterAction kind 24, and a LazyColumn filled by ScreenListLambda kind 2 from the collected
 * snippet flow. While the dialog state holds a SnippetDialogState, the add/edit dialog is shown.
 * The button, the list and the dialog share that one state. Setting it to null closes the dialog,
 * and saving goes through SaveSnippetAction with the same state.
 */
package snippets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.screens2.ComposeLambda
import audio.recording.DictationContentLambda
import k2.K_2
import keyboard.StateSetterAction
import midatix.ComposeContentLambda
import screens.ScreenListLambda

/** The snippets route: the snippets from Room, newest first; the add button and the add/edit dialog. */
@Suppress("UNCHECKED_CAST")
@Composable
fun SnippetsScreen() {
    // The factory comes from K_2.y with the current ViewModelStoreOwner. The !! throws when
    // composition provides no owner.
    val viewModel: SnippetViewModel = viewModel(factory = K_2.y(LocalViewModelStoreOwner.current!!, currentComposer))
    // The list recomposes on each new value of the snippet flow.
    val snippets = viewModel.snippets.collectAsState()
    // The state is typed Any? so the untyped setters can write it. Null means no dialog, and any
    // non-null value must be a SnippetDialogState, or the cast below throws.
    val dialog = remember { mutableStateOf<Any?>(null) }
    Scaffold(floatingActionButton = {
        FloatingActionButton(StateSetterAction(dialog, 24) as () -> Unit) { Icon(Icons.Filled.Add, "Add") }
    }) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp), content = ScreenListLambda(snippets, viewModel, dialog, 2) as LazyListScope.() -> Unit)
    }
    (dialog.value as SnippetDialogState?)?.let { SnippetDialog(it, SaveSnippetAction(it, viewModel, dialog)) { dialog.value = null } }
}

/** The add/edit dialog: name, content and local-only (ComposeContentLambda kind 2), Cancel and Add (Save when editing). */
@Composable
fun SnippetDialog(state: SnippetDialogState, onSave: (String, String, Boolean) -> Unit, onDismiss: () -> Unit) {
    // Keyed on state, so a dialog opened with a different state starts from that state's values,
    // while edits survive recomposition.
    val name: MutableState<String> = remember(state) { mutableStateOf(state.name) }
    val content: MutableState<String> = remember(state) { mutableStateOf(state.content) }
    val localOnly: MutableState<Boolean> = remember(state) { mutableStateOf(state.localOnly) }
    // Confirm passes the current name, content and local-only values to onSave. A dismiss request,
    // like Cancel, only calls onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton({ onSave(name.value, content.value, localOnly.value) }) { ComposeLambda(state, 12).invoke(this, currentComposer, 0) }
        },
        dismissButton = { TextButton(onDismiss, content = SnippetsScreenLambdas.TEXT_BUTTON_LAMBDA) },
        title = { DictationContentLambda(state, 5)() },
        text = { ComposeContentLambda(name, content, localOnly)() },
    )
}
