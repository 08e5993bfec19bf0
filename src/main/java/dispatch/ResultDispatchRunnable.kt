package dispatch

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import contracts.ResultWrapper
import registry.ResultRegistry
import java.io.Serializable

/**
 * Runnable posted to deliver an activity result outside the call that produced it.
 * [kind] selects what [owner] and [payload] hold.
 */
class ResultDispatchRunnable(
  val requestCode: Int,
  val kind: Int,
  val owner: Any,
  val payload: Any,
) : Runnable {
  /**
   * A kind value other than 0 or 1 is handled as the failed intent-sender case, so any new kind
   * needs its own branch above the else.
   */
  override fun run() {
    when (kind) {
      // owner = ResultHolder, payload = Serializable result
      0 -> {
        (owner as ResultHolder).registry.onResult(requestCode, payload as Serializable)
      }
      // Synchronous contract result: owner = ResultRegistry, payload = ResultWrapper
      1 -> {
        val registry = owner as ResultRegistry
        val wrapper = payload as ResultWrapper<*>
        // The cast allows null, so a contract may produce no result and the null is still stored
        // or delivered.
        val result = wrapper.value as Serializable?
        val key = registry.requestCodeToKey[requestCode] ?: return
        val callbackAndContract = registry.keyToCallback[key]
        val callback = callbackAndContract?.callback
        if (callback == null) {
          // No callback registered for the key: keep the result for later delivery.
          registry.pendingResults.remove(key)
          registry.storedResults[key] = result
        } else if (registry.pendingKeys.remove(key)) {
          callback.onResult(result)
        }
      }
      // Failed intent-sender launch: reports a cancelled result carrying the exception.
      else -> {
        val registry = owner as ResultRegistry
        val ise = payload as IntentSender.SendIntentException
        // The action and extra names are fixed strings that the receiver matches on, so they must
        // stay exactly as written.
        val intent = Intent(
          "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST",
        ).putExtra(
          "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
          ise,
        )
        registry.dispatchResult(
          requestCode,
          Activity.RESULT_CANCELED,
          intent,
        )
      }
    }
  }
}
