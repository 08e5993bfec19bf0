package P

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock
import u.b0_2

class MutateAction<R>(
        private val priority: b0_2,
        private val mutatorMutex: F_2,
        private val block: suspend () -> R
) : suspend (CoroutineScope) -> R {
    override suspend fun invoke(scope: CoroutineScope): R {
        // Needs a Job in the scope; the !! throws without one.
        val job = scope.coroutineContext[Job]!!
        val mutator = D_2(priority, job)

        while (true) {
            val oldMutator = mutatorMutex.a.get()
            // If the new mutator's a is below the current one's, this call is cancelled. Otherwise
            // it takes over.
            if (oldMutator != null && mutator.a < oldMutator.a) {
                throw CancellationException("Current mutation had a higher priority")
            }
            // Retries if another caller swapped the slot in between. The winner cancels the
            // displaced mutator's b.
            if (mutatorMutex.a.compareAndSet(oldMutator, mutator)) {
                oldMutator?.b?.cancel(null)
                break
            }
        }

        return mutatorMutex.b.withLock {
            try {
                block()
            } finally {
                // Clears the slot only if it still holds this mutator, so a newer one is left in
                // place.
                mutatorMutex.a.compareAndSet(mutator, null)
            }
        }
    }
}
