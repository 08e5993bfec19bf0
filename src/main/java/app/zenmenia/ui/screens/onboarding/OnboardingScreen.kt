/*
 * Shows one of three steps, chosen anew on each composition from the view model's auth state and a
 * saved step counter: sign-in while the user is not Authenticated, enabling the keyboard at step
 * 0, and the microphone at any other step. The keyboard step moves to step 1 through one shared
 * callback, which the launched check, the lifecycle observer and the skip button can each call.
 * The microphone step ends by calling completeOnboarding, whether or not the permission is
 * granted.
 */
package app.zenmenia.ui.screens.onboarding

import android.Manifest
import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.Authenticated
import app.zenmenia.onboarding.KeyboardEnabledCheckContinuation
import app.zenmenia.onboarding.OnboardingButtonLambdas
import app.zenmenia.onboarding.OnboardingLifecycleObserver
import app.zenmenia.onboarding.OnboardingViewModel
import app.zenmenia.onboarding.SkipButtonLambdas

/** The label style of the onboarding buttons. */
val buttonTextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium)

/** Colours of the current onboarding step. */
class OnboardingStepState(val secondaryTextColor: Color)

/**
 * Onboarding: sign in (Google or Apple), enable the keyboard, allow the microphone, then done.
 * A signed-in user starts at the keyboard step.
 */
@Composable
fun OnboardingScreen(
    viewModel: OnboardingViewModel = viewModel(factory = k2.K_2.y(LocalViewModelStoreOwner.current!!, currentComposer)),
) {
    val context = LocalContext.current
    val authState by viewModel.authState.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val error by viewModel.error.collectAsState()
    // rememberSaveable keeps the step across configuration changes and saved-state restores; this
    // screen only ever sets it to 0 or 1.
    var step by rememberSaveable { mutableIntStateOf(0) }
    // Rebuilt on every composition, so the secondary text follows the theme's current
    // onSurfaceVariant colour.
    val stepState = OnboardingStepState(MaterialTheme.colorScheme.onSurfaceVariant)
    // Any auth state other than Authenticated counts as signed out, whatever the step is.
    val signedIn = authState is Authenticated
    // The result callback ignores the grant flag, so onboarding completes on a denial as well as
    // on a grant.
    val micPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { viewModel.completeOnboarding() }

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The sign-in check comes first, so a user who loses their Authenticated state returns to
        // sign-in even at step 1.
        when {
            !signedIn -> {
                Text("Welcome to Zenmenia", style = MaterialTheme.typography.headlineSmall)
                Text("Sign in to sync your dictionary, snippets and stats.", color = stepState.secondaryTextColor)
                // While loading, the spinner shows and both sign-in buttons are disabled, so a
                // second sign-in can't start before the first ends.
                if (isLoading) CircularProgressIndicator()
                Button(onClick = { viewModel.signInWithGoogle(context) }, enabled = !isLoading, modifier = Modifier.fillMaxWidth()) {
                    OnboardingButtonLambdas(1)(this)
                }
                OutlinedButton(onClick = { viewModel.signInWithApple(context) }, enabled = !isLoading, modifier = Modifier.fillMaxWidth()) {
                    OnboardingButtonLambdas(2)(this)
                }
                error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
            step == 0 -> {
                // remember keeps one lambda instance, so the effect, the observer and the skip
                // button all share it; it writes the saveable step.
                val onEnabled = remember { { step = 1 } }
                val lifecycle = LocalLifecycleOwner.current.lifecycle
                // Keyed on Unit, the check runs once each time this branch enters composition and
                // is cancelled when the branch leaves.
                LaunchedEffect(Unit, block = KeyboardEnabledCheckContinuation(onEnabled, context))
                // Keyed on the lifecycle, so a new owner gets a fresh observer; onDispose removes
                // it, so no observer stays attached after the step changes.
                DisposableEffect(lifecycle) {
                    val observer = OnboardingLifecycleObserver(onEnabled, context, 0)
                    lifecycle.addObserver(observer)
                    onDispose { lifecycle.removeObserver(observer) }
                }
                Text("Enable the Zenmenia keyboard", style = MaterialTheme.typography.headlineSmall)
                // Sends the user to the system input-method settings; the observer registered
                // above stays attached while this step is shown.
                Button(onClick = { context.startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)) }, modifier = Modifier.fillMaxWidth()) {
                    OnboardingButtonLambdas(0)(this)
                }
                // Skipping moves to step 1 through the same callback, without the keyboard being
                // enabled.
                TextButton(onClick = onEnabled) { SkipButtonLambdas(stepState, 0)(this) }
            }
            else -> {
                Text("Dictate with your voice", style = MaterialTheme.typography.headlineSmall)
                // The permission answer arrives in the callback of micPermission above.
                Button(onClick = { micPermission.launch(Manifest.permission.RECORD_AUDIO) }, modifier = Modifier.fillMaxWidth()) {
                    OnboardingButtonLambdas(3)(this)
                }
                // Skipping completes onboarding without asking for the microphone.
                TextButton(onClick = { viewModel.completeOnboarding() }) { SkipButtonLambdas(stepState, 1)(this) }
            }
        }
    }
}
