package compat

import android.view.inputmethod.CursorAnchorInfo

/** `CursorAnchorInfo.Builder.addVisibleLineBounds`, outlined. */
object CursorAnchorCompat {
    @JvmStatic
    fun addVisibleLineBounds(builder: CursorAnchorInfo.Builder, left: Float, top: Float, right: Float, bottom: Float): CursorAnchorInfo.Builder =
        builder.addVisibleLineBounds(left, top, right, bottom)
}
