package P

import android.accessibilityservice.AccessibilityServiceInfo
import android.os.Build
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/**
 * A composable state which tracks whether or not accessibility features are enabled on a device.
 * This includes both gestures enabled through TalkBack and alternative forms of navigation provided
 * by services like SwitchAccess.
 *
 * Note there are other accessibility states that can be read from [AccessibilityManager], so
 * keep that in mind when using it.
 *此功能用于跟踪设备上无障碍功能是否开启，包括通过 TalkBack 启用的手势，以及通过 SwitchAccess 等服务提供的替代导航方式
 * Note，其他无障碍状态可以从[AccessibilityManager]中读取，因此使用时需要注意这些状态
 *
 * @param trackTouchExploration Whether or not to add a listener for touch exploration (see
 * [AccessibilityManager.isTouchExplorationEnabled])
 * 是否添加触摸探险的监听器
 * @param trackServicesState To track accessibility services enabled/disabled issues.
 * 可以跟踪无障碍状态的启用、禁用事件
 */
class AccessibilityStateListener(
    trackTouchExploration: Boolean,
    trackServicesState: Boolean,
) : State<Boolean>, AccessibilityManager.AccessibilityStateChangeListener {
    /**
     * 开启辅助功能服务
     */
    val enabled: MutableState<Boolean> = mutableStateOf(false)

    /**
     * 追踪可触摸
     */
    val touchExplorationListener = if (trackTouchExploration) TouchExplorationListener() else null

    /**
     * Created only on Android 13 (Tiramisu) and later, where this kind of listener exists. Earlier
     * devices never get a services listener.
     */
    val servicesListener = if (trackServicesState && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ServicesStateListener(this)
    } else {
        null
    }

    /**
     * Stores only the global on/off flag. The value getter combines it with the other listeners.
     */
    override fun onAccessibilityStateChanged(enabled: Boolean) {
        this.enabled.value = enabled
    }

    /**
     * True only when accessibility is on and either touch exploration or a SwitchAccess-like
     * service is on. With neither listener created, it is always false.
     */
    override val value: Boolean
        get() {
            val enabled = enabled.value
            if (enabled && touchExplorationListener?.enabled?.value == true) {
                return true
            }
            return enabled && servicesListener?.servicesEnabled?.value == true
        }

    /**
     * Only services with generic feedback are searched. A null settings activity name counts as no
     * match.
     */
    companion object {
        /**
         * Searches for an enabled accessibility service whose settings activity name contains "SwitchAccess".
         */
        @JvmStatic
        fun hasSwitchAccess(accessibilityManager: AccessibilityManager): Boolean =
                accessibilityManager.getEnabledAccessibilityServiceList(
                                AccessibilityServiceInfo.FEEDBACK_GENERIC)
                        .any { it.settingsActivityName?.contains("SwitchAccess") == true }
    }
}
