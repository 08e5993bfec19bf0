/*
 * Turns a saved Bundle back into a navigation controller: kind 15 builds a new controller for the
 * context, then restores the bundle into it.
 */
package A

import android.content.Context
import android.os.Bundle
import B5.createNavController

/** Merged lambdas: kind 15 is rememberNavController's saver, restore half. */
class E_2(private val context: Any?, private val kind: Int) : (Any?) -> Any? {
    /**
     * Any kind other than 15 throws.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        15 -> createNavController(context as Context).apply { restoreState(arg as Bundle?) }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
