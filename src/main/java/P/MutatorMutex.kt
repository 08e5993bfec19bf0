package P

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex

/** material3's internal `InternalMutatorMutex`: the current mutator and the mutex. */
class MutatorMutex {
    /**
     * This starts with no mutator. AtomicReference allows compare-and-set without holding the
     * mutex.
     */
    val currentMutator = AtomicReference<Mutator?>(null)
    val mutex = Mutex()
}
