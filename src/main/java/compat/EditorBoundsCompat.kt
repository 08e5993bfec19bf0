package compat

import android.view.inputmethod.EditorBoundsInfo

/** `EditorBoundsInfo.Builder()`, outlined by R8. */
object EditorBoundsCompat {
    @JvmStatic
    fun newBuilder(): EditorBoundsInfo.Builder = EditorBoundsInfo.Builder()
}
