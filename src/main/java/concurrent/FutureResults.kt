/*
 * Waits for a future's result without reacting to interrupts, by calling a private static method
 * of AbstractResolvableFuture through reflection.
 */
package concurrent

import java.lang.reflect.InvocationTargetException
import java.util.concurrent.Future

/** `getUninterruptibly(future)` of Guava's Uninterruptibles, reached through concurrent-futures' package-private copy. */
object FutureResults {
    private val get = androidx.concurrent.futures.AbstractResolvableFuture::class.java
        .getDeclaredMethod("getUninterruptibly", Future::class.java).apply { isAccessible = true }

    @Suppress("UNCHECKED_CAST")
    fun <V> getUninterruptibly(future: Future<V>): V = try {
        get.invoke(null, future) as V
    } catch (e: InvocationTargetException) {
        // Unwraps the reflective wrapper, so callers see the exception the future itself raised.
        throw e.targetException
    }
}
