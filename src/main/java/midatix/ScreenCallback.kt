package midatix

import app.zenmenia.core.network.RankResponse

/** Merged callbacks: kind 0 is the account screen's sign-out click (AccountViewModel.logout, the RefreshSessionJob body); kind 1 the rank bar's progress. */
class ScreenCallback(private val target: Any, private val kind: Int) : () -> Any? {
    /**
     * Every kind other than 0 treats target as a RankResponse, so a wrong target throws
     * ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as AccountViewModel).logout()
            Unit
        }
        else -> (target as RankResponse).progress.toFloat()
    }
}
