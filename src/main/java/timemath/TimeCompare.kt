package timemath

import kotlin.time.Duration

/** kotlin's `Duration.compareTo`. */
object TimeCompare {
    @JvmStatic fun compare(a: Duration, b: Duration): Int = a.compareTo(b)
}
