package futures

import com.google.common.util.concurrent.ListenableFuture
import concurrent.FutureResults
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes [continuation] with the outcome of [future] once it is done,
 * or cancels the continuation when the future was cancelled.
 */
class FutureResumer(val future: ListenableFuture<Any?>, val continuation: CancellableContinuation<Any?>, val kind: Int) : Runnable {
    /**
     * Both branches handle the future the same way and read the value with FutureResults; they
     * differ only in how a missing cause is thrown.
     */
    override fun run() {
        if (kind != 0) {
            // Cancellation is checked before reading, so a cancelled future cancels the
            // continuation instead of resuming it with a failure.
            if (future.isCancelled()) {
                continuation.cancel(null)
            } else {
                try {
                    continuation.resumeWith(Result.success(FutureResults.getUninterruptibly(future)))
                } catch (exception : ExecutionException) {
                    // The continuation is resumed with the cause, not the ExecutionException
                    // wrapper; a missing cause throws KotlinNullPointerException here.
                    val cause = exception.cause!!
                    continuation.resumeWith(Result.failure(cause))
                }
            }
        } else {
            if (future.isCancelled()) {
                continuation.cancel(null)
            } else {
                try {
                    continuation.resumeWith(Result.success(FutureResults.getUninterruptibly(future)))
                } catch (exception : ExecutionException) {
                    val cause = exception.cause ?: throw KotlinNullPointerException()
                    continuation.resumeWith(Result.failure(cause))
                }
            }
        }
    }
}
