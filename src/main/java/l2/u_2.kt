@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package l2

import androidx.compose.ui.unit.Constraints

/** work-runtime's `WorkerFactory`, under the same name as ui-unit's `Constraints(...)` builders ([b], [c]). */
abstract class u_2 : androidx.work.WorkerFactory() {
    companion object {
        /**
         * Results are the packed Constraints value. In c, defaults 3 gives minWidth 0 and maxWidth
         * Infinity, with height left unbounded.
         */
        @JvmStatic
        fun b(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long = Constraints(minWidth, maxWidth, minHeight, maxHeight).value

        /** `Constraints(minWidth, maxWidth)` with the bits of [defaults] taking the defaults (0, Infinity). */
        @JvmStatic
        fun c(minWidth: Int, maxWidth: Int, defaults: Int): Long =
            Constraints(if (defaults and 1 != 0) 0 else minWidth, if (defaults and 2 != 0) Constraints.Infinity else maxWidth).value
    }
}
