/*
 * Runs as a suspend block over a coroutine scope to report a finished purchase result: it clears
 * the loading flag, shows a snackbar text chosen by the result kind, then clears the billing
 * service's stored result.
 */
package U2

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class RestorePurchasesCoroutine(
    val snackbarHostState: SnackbarHostState,
    val billingService: BillingService,
    val holder: State<PurchaseResult?>,
    val isLoading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        p1: CoroutineScope,
    ) {
        // A null result returns at once and leaves the loading flag as it is.
        val result = holder.value ?: return
        isLoading.value = false
        val msg = when (result) {
            is PurchaseResult.Restored -> "Pro subscription restored!"
            is PurchaseResult.NoPurchases -> "No active purchases found"
            is ErrorState -> result.message
        }
        snackbarHostState.showSnackbar(msg)
        billingService.purchaseResult.value = null
    }
}
