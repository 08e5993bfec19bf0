package concurrency

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object Coroutines {
    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    fun newJob(): CoroutineContext = SupervisorJob()
}
