/*
 * Marks onboarding as completed through the view model's settings manager when launched as a
 * coroutine block.
 */
package app.zenmenia.onboarding

import kotlinx.coroutines.CoroutineScope

internal class CollectSettingsContinuation(
    private val viewModel: OnboardingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settingsManager.markOnboardingCompleted()
    }
}
