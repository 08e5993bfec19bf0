package midatix

import keyboard.ScreenContentLambda
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.Authenticated
import app.screens2.ComposeLambda
import app.zenmenia.core.network.DeviceResponse
import bridge.JvmCompose
import k2.K_2
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/*
 * The parts of AccountScreen.kt (file class AccountScreenKt) that no file holds: the screen itself, and what other files name.
 * ProfileSection and SubscriptionSection are in AccountSections.kt.
 */

/**
 * The account screen: profile, subscription summary, devices, sign-out and delete-account in a list (ScreenContent kind 0), with the
 * edit-name, revoke and delete dialogs and the error snackbar. The top bar's icon calls [onSettingsClick]; Manage/Upgrade calls
 * [onSubscriptionClick].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountScreen(
    onSettingsClick: () -> Unit,
    onSubscriptionClick: () -> Unit,
    viewModel: AccountViewModel = viewModel(factory = K_2.y(LocalViewModelStoreOwner.current!!, currentComposer)),
) {
    // The flows are collected here but handed on as State objects, so their values are read inside
    // the list content and dialogs, not at this level.
    val authState = viewModel.authStateFlow.collectAsState()
    val subscriptionState = viewModel.subscriptionFlow.collectAsState()
    val devices = viewModel.devices.collectAsState()
    val errorMessage = viewModel.errorMessage.collectAsState()
    // The dialog flags use remember, not rememberSaveable, so an open dialog survives
    // recomposition but not the recreation of this screen.
    val showEditName = remember { mutableStateOf(false) }
    // A non-null device shows the revoke dialog; setting it back to null closes it.
    val deviceToRevoke = remember { mutableStateOf<DeviceResponse?>(null) }
    val showDeleteConfirm = remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on the message: a new message cancels the running effect and starts another, while the
    // same message twice in a row does not restart it.
    LaunchedEffect(errorMessage.value) { SuggestionLoadContinuation(snackbarHostState, viewModel, errorMessage).run() }
    // Built before the Scaffold and invoked in its body with the Scaffold's inner padding.
    val content = ScreenContent(viewModel, showEditName, deviceToRevoke, showDeleteConfirm, authState, subscriptionState, devices,
        onSubscriptionClick)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { AccountMidaTix.accountTitleLambda.invoke(currentComposer, 0) },
                actions = { ComposeLambda(onSettingsClick, 1).invoke(this, currentComposer, 0) },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding -> content.invoke(padding, currentComposer, 0) }

    if (showEditName.value) {
        // Any state other than Authenticated opens the dialog with both fields empty.
        val user = authState.value as? Authenticated
        // These are remembered inside the if block, so they are dropped when the dialog closes,
        // and each reopening reloads the user's current names instead of the last typed text.
        val firstName = remember { mutableStateOf<Any?>(user?.firstName.orEmpty()) }
        val lastName = remember { mutableStateOf<Any?>(user?.lastName.orEmpty()) }
        // Keyed on the view model, so the handler is rebuilt only when the view model changes.
        val onSave = remember(viewModel) { NameSubmitHandler(viewModel, showEditName) }
        AlertDialog(
            onDismissRequest = { showEditName.value = false },
            title = { AccountMidaTix.editNameLambda.invoke(currentComposer, 0) },
            text = { DialogContent(firstName, lastName, 0).invoke(currentComposer, 0) },
            confirmButton = { ComposeContentLambda(onSave, firstName, lastName)() },
            dismissButton = {
                TextButton({ showEditName.value = false }) { AccountMidaTix.lambda22.invoke(this, currentComposer, 0) }
            },
        )
    }
    // The device is captured by the dialog, so confirming acts on the device that opened it.
    deviceToRevoke.value?.let { device ->
        AlertDialog(
            onDismissRequest = { deviceToRevoke.value = null },
            title = { AccountMidaTix.lambda7.invoke(currentComposer, 0) },
            confirmButton = { ComposeContentLambda(viewModel, device, deviceToRevoke)() },
            dismissButton = {
                TextButton({ deviceToRevoke.value = null }) { AccountMidaTix.lambda12.invoke(this, currentComposer, 0) }
            },
        )
    }
    // The revoke and delete dialogs share the lambda12 label for their dismiss buttons.
    if (showDeleteConfirm.value) {
        AlertDialog(
            onDismissRequest = { showDeleteConfirm.value = false },
            title = { AccountMidaTix.deleteAccountLambda.invoke(currentComposer, 0) },
            text = { AccountMidaTix.accountLambda.invoke(currentComposer, 0) },
            confirmButton = { ScreenContentLambda(1, viewModel, showDeleteConfirm)(currentComposer, 0) },
            dismissButton = {
                TextButton({ showDeleteConfirm.value = false }) { AccountMidaTix.lambda12.invoke(this, currentComposer, 0) }
            },
        )
    }
}

/** The API's timestamp format (`last_seen_at`, `expires_at`: ISO 8601 in UTC). Callers also name it AccountScreenFormats/DateFormats.dateFormat. */
@JvmField
val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

/** A platform or sign-in provider code as shown to the user: "android" → "Android", "ios" → "iOS", "google" → "Google". */
fun formatPlatformName(platform: String): String = when (platform.lowercase(Locale.ROOT)) {
    "ios" -> "iOS"
    "macos" -> "macOS"
    else -> platform.replaceFirstChar { it.titlecase(Locale.ROOT) }
}

/**
 * The profile card's provider badge (called with a hand-passed composer, ScreenContentLambda2 case 4): the provider's name in a small
 * primary-container label, styled as the card's other badges (AccountScreenLambdas kinds 4–6).
 */
fun formatPlatformName(composer: Composer, changed: Int, provider: String) = JvmCompose.draw(composer) {
    Surface(shape = MaterialTheme.shapes.small, color = MaterialTheme.colorScheme.primaryContainer) {
        Text(
            formatPlatformName(provider),
            Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
