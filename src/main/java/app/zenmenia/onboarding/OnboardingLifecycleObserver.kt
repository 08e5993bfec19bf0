/*
 * Picks one of two behaviours by kind. With kind 0, callback is called as a no-argument function
 * on each resume, as long as the system's enabled input-method list contains this package name.
 * With any other kind, callback is treated as an OnBackPressedDispatcher, and on create it is
 * given the activity's OnBackInvokedDispatcher. Because callback is Any, a kind that does not
 * match the object passed fails with a ClassCastException at the cast once an event arrives.
 */
package app.zenmenia.onboarding

import android.content.Context
import android.provider.Settings
import android.window.OnBackInvokedDispatcher
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class OnboardingLifecycleObserver(
    private val callback: Any,
    private val context: Context,
    private val kind: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when (kind) {
            0 -> {
                // Checked on every resume: once this app's keyboard is enabled in the
                // system settings, the callback runs.
                if (event != Lifecycle.Event.ON_RESUME) return
                val cr = context.contentResolver
                // A null setting becomes an empty string, so nothing matches and the callback is
                // not called.
                val enabled =
                    Settings.Secure.getString(
                        cr,
                        Settings.Secure.ENABLED_INPUT_METHODS,
                    )
                        ?: ""
                if (enabled.contains(context.packageName)) {
                    @Suppress("UNCHECKED_CAST")
                    (callback as () -> Unit).invoke()
                }
            }
            else -> {
                // Hands the activity's OnBackInvokedDispatcher to the
                // OnBackPressedDispatcher once the activity is created.
                val holder = callback as OnBackPressedDispatcher
                // In this branch, context must be a ComponentActivity or the cast throws.
                val owner = context as ComponentActivity
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        val dispatcher: OnBackInvokedDispatcher = owner.onBackInvokedDispatcher
                        holder.setOnBackInvokedDispatcher(dispatcher)
                    }
                    else -> return
                }
            }
        }
    }
}
