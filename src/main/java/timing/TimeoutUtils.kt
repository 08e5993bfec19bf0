package timing

import java.util.concurrent.TimeUnit

object TimeoutUtils {
    /** A timeout in milliseconds, as OkHttp's builder stores it. */
    fun toMillis(duration: Long, unit: TimeUnit): Int {
        // A negative duration is rejected. A duration of zero passes and gives 0.
        require(duration >= 0L) { "timeout < 0" }
        val millis = unit.toMillis(duration)
        // For example, 3_000_000 seconds is 3e9 ms, which exceeds Int.MAX_VALUE (2_147_483_647)
        // and is rejected.
        require(millis <= Int.MAX_VALUE) { "timeout too large." }
        // A positive duration that truncates to 0 ms is rejected, for example 500 µs. Letting it
        // through would turn it into 0.
        require(millis != 0L || duration <= 0L) { "timeout too small." }
        return millis.toInt()
    }
}
