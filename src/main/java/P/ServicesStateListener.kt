/*
 * Recomputes a Compose state on every accessibility-services change callback.
 * AccessibilityStateListener.value reads it only when its own enabled flag is true.
 */
package P

import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.mutableStateOf

// Tracks whether an enabled accessibility service looks like SwitchAccess.
class ServicesStateListener(
        val owner: AccessibilityStateListener) :
        AccessibilityManager.AccessibilityServicesStateChangeListener {
    /**
     * Starts false until the first callback.
     */
    val servicesEnabled = mutableStateOf(false)

    override fun onAccessibilityServicesStateChanged(accessibilityManager: AccessibilityManager) {
        servicesEnabled.value = AccessibilityStateListener.hasSwitchAccess(accessibilityManager)
    }
}
