package P

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.Job

/** material3's internal `InternalMutatorMutex.Mutator`: a running mutation's priority and job. */
class Mutator(val priority: MutatePriority, val job: Job)
