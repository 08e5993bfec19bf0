package P

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

class MutateAction<R>(
        private val priority: MutatePriority,
        private val mutatorMutex: MutatorMutex,
        private val block: suspend () -> R
) : suspend (CoroutineScope) -> R {
    override suspend fun invoke(scope: CoroutineScope): R {
        // Needs a Job in the scope; the !! throws without one.
        val job = scope.coroutineContext[Job]!!
        val mutator = Mutator(priority, job)

        while (true) {
            val oldMutator = mutatorMutex.currentMutator.get()
            // If the new mutator's priority is below the current one's, this call is cancelled.
            // Otherwise it takes over.
            if (oldMutator != null && mutator.priority < oldMutator.priority) {
                throw CancellationException("Current mutation had a higher priority")
            }
            // Retries if another caller swapped the slot in between. The winner cancels the
            // displaced mutator's job.
            if (mutatorMutex.currentMutator.compareAndSet(oldMutator, mutator)) {
                oldMutator?.job?.cancel(null)
                break
            }
        }

        return mutatorMutex.mutex.withLock {
            try {
                block()
            } finally {
                // Clears the slot only if it still holds this mutator, so a newer one is left in
                // place.
                mutatorMutex.currentMutator.compareAndSet(mutator, null)
            }
        }
    }
}
