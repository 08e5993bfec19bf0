package midatix

import androidx.lifecycle.viewModelScope
import app.zenmenia.core.network.RankResponse
import kotlinx.coroutines.launch

/** Merged callbacks: kind 0 is the account screen's sign-out click (AccountManager logout, medium confidence); kind 1 the rank bar's progress. */
class ScreenCallback(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val viewModel = target as AccountViewModel
            viewModel.viewModelScope.launch { viewModel.authManager.logout() }
            Unit
        }
        else -> (target as RankResponse).progress.toFloat()
    }
}
