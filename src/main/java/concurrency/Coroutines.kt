package concurrency

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

object Coroutines {
    /** `launch` with its `$default` mask (bit 1: the default context, bit 2: the default start), for a compiled suspend lambda [block]. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: (CoroutineScope, Continuation<Unit>) -> Any?, mask: Int): Job =
        scope.launch(if (mask and 1 != 0) EmptyCoroutineContext else context!!, if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!) {
            // Passes the lambda this scope and the coroutine's own continuation; returning
            // COROUTINE_SUSPENDED suspends, and any other value ends the body.
            suspendCoroutineUninterceptedOrReturn { block(this, it) }
        }
}
