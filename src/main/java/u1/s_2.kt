package u1

import androidx.compose.runtime.Composer
import bridge.JvmCompose

/** compose-ui `stringResource(id)` (JVM `StringResources_androidKt.stringResource`), read with the caller's composer. */
object s_2 {
    /**
     * The target is named by strings, so the compiler does not check it. The trailing 0 is the
     * changed-flags argument, and the result must be a String or the cast throws.
     */
    @JvmStatic
    fun n(composer: Composer, id: Int): String =
        JvmCompose.call("androidx.compose.ui.res.StringResources_androidKt", "stringResource", id, composer, 0) as String
}
