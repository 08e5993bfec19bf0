package futures

import concurrent.FutureResults
import coroutine.ResumableCall
import java.util.concurrent.ExecutionException
import listenable.ListenableTask

/**
 * Resumes [continuation] with the outcome of [future] once it is done,
 * or cancels the continuation when the future was cancelled.
 */
class FutureResumer(val future: ListenableTask<Any?>, val continuation: ResumableCall<Any?>, val kind: Int) : Runnable {
    /**
     * Both branches handle the future the same way and differ only in which helper reads the
     * value: a nonzero kind uses FutureResults, zero uses FutureHelper.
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
                    continuation.resumeWith(Result.success(FutureHelper.getUninterruptibly(future)))
                } catch (exception : ExecutionException) {
                    val cause = exception.cause ?: throw KotlinNullPointerException()
                    continuation.resumeWith(Result.failure(cause))
                }
            }
        }
    }
}
