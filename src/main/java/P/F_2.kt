package P

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex

/** material3's internal `InternalMutatorMutex`: the current mutator ([a]) and the mutex ([b]). */
class F_2 {
    val a = AtomicReference<D_2?>(null)
    val b = Mutex()
}
