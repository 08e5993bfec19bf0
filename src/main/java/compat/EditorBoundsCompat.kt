package compat

import android.view.inputmethod.EditorBoundsInfo

/** `EditorBoundsInfo.Builder()`, outlined. */
object EditorBoundsCompat {
    @JvmStatic
    fun newBuilder(): EditorBoundsInfo.Builder = EditorBoundsInfo.Builder()
}
