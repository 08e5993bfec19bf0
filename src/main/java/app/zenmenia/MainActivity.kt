package app.zenmenia

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import app.auth.AuthManager
import androidx.lifecycle.ViewModelProvider
import app.main.MainViewModel
import app.zenmenia.ui.theme.ZenmeniaTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Single-Activity architecture.
 * The UI is Compose content set by this activity.
 * Deep links arrive as zenmenia://recording and zenmenia://auth?token=...
 */
@AndroidEntryPoint
class MainActivity : ComponentActivity() {

    @Inject
    lateinit var authManager: AuthManager

    // Activity-scoped ViewModel for deep-link signalling.
    private val viewModelLazy = viewModels<MainViewModel>()

    /**
     * Because this override returns the application component's factory,
     * viewModels<MainViewModel>() builds MainViewModel through it rather than through the default
     * factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (application as ZenmeniaApplication).generatedComponent().viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as ZenmeniaApplication).generatedComponent().inject(this)
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        Log.i(TAG, "onCreate: intent=${describeIntent(intent)}")

        // Process the intent that launched the activity.
        // Skipped when the activity state is restored.
        if (savedInstanceState == null) {
            handleIntent(getIntent())
        } else {
            Log.d(TAG, "onCreate: state restored, skipping deep link processing")
        }

        setContent {
            ZenmeniaTheme {
                AppNavigation()
            }
        }
    }

    /**
     * Handles a deep link that arrives while the activity is already running.
     */
    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        Log.i(TAG, "onNewIntent: intent=${describeIntent(newIntent)}")
        handleIntent(newIntent)
    }

    private fun handleIntent(intent: Intent?) {
        val data = intent?.data
        if (data == null) {
            Log.d(TAG, "handleIntent: no data, skipping")
            return
        }
        if (data.scheme != "zenmenia") {
            Log.d(TAG, "handleIntent: unsupported scheme=${data.scheme}")
            return
        }
        when (data.host) {
            "recording" -> {
                Log.i(TAG, "handleIntent: recording deep link")
                viewModelLazy.value.signalRecordingRequest()
            }
            "auth" -> {
                val token = data.getQueryParameter("token")
                // A missing token and an empty ?token= are both rejected, so
                // handleAppleAuthCallback never receives an empty string.
                if (token.isNullOrEmpty()) {
                    Log.w(TAG, "handleIntent: auth callback missing token; host=${data.host} path=${data.path}")
                    return
                }
                // Only the token's length is logged, never its value.
                Log.i(TAG, "handleIntent: auth callback received, tokenLen=${token.length}")
                authManager.handleAppleAuthCallback(token)
            }
            else -> Log.w(TAG, "handleIntent: unknown host=${data.host}")
        }
    }

    // Popis intentu pre diagnostiku — schéma, host, path, počet parametrov a flags.
    // Hodnoty parametrov sa nelogujú.
    companion object {
        private const val TAG = "ZenmeniaMainActivity"
        private fun describeIntent(intent: Intent?): String {
            if (intent == null) return "null"
            val dataStr = intent.data?.let { uri ->
                "${uri.scheme}://${uri.host}${uri.path ?: ""}?<${uri.queryParameterNames.size} params>"
            }
            return "action=${intent.action} data=$dataStr flags=0x${Integer.toHexString(intent.flags)}"
        }
    }
}
