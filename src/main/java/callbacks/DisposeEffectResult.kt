/*
 * Removes one observer from one owner's lifecycle when its DisposableEffect is disposed, either by
 * leaving composition or by a change of keys.
 */
package callbacks

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** `onDispose { owner.lifecycle.removeObserver(observer) }`. */
class DisposeEffectResult(@JvmField val kind: Int, @JvmField val owner: LifecycleOwner, @JvmField val observer: LifecycleEventObserver) :
    DisposableEffectResult {
    override fun dispose() = owner.lifecycle.removeObserver(observer)
}
