package P

import kotlinx.coroutines.Job
import u.b0_2

/** material3's internal `InternalMutatorMutex.Mutator`: [a] priority, [b] job. */
class D_2(val a: b0_2, val b: Job)
