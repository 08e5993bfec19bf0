/*
 * Mirrors the manager's touch-exploration flag into a Compose state, which
 * AccessibilityStateListener.value combines with its own enabled flag.
 */
package P

import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.mutableStateOf

/**
 * An [AccessibilityManager.TouchExplorationStateChangeListener] subscribing to touch exploration
 * state events.
 */
class TouchExplorationListener :
        AccessibilityManager.TouchExplorationStateChangeListener {
    val enabled = mutableStateOf(false)

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        this.enabled.value = enabled
    }
}
