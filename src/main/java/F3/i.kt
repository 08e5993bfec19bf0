package F3

import android.view.DragEvent

/** ui's `DragAndDropEvent`: the platform event, as [e] and as [event]. */
class i(@JvmField val e: DragEvent) {
    /**
     * This is an alias of e: both return the same event object.
     */
    val event: DragEvent get() = e
}
