package U2

import androidx.lifecycle.ViewModel
import app.zenmenia.core.network.ZenmeniaApi
import app.zenmenia.subscription.SubscriptionManager

/** The subscription screen's view model. */
class SubscriptionViewModel(
    val subscriptionManager: SubscriptionManager,
    private val api: ZenmeniaApi,
) : ViewModel()
