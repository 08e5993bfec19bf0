/*
 * Supplies the "Skip for now" label for a RowScope button, drawn in the step state's secondary
 * text color and buttonTextStyle. Both index branches draw the same text.
 */
package app.zenmenia.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import app.zenmenia.ui.screens.onboarding.OnboardingStepState
import app.zenmenia.ui.screens.onboarding.buttonTextStyle

// ==========================================================================
// Skip button content lambdas
// ==========================================================================

internal class SkipButtonLambdas(
    private val stepState: OnboardingStepState,
    private val index: Int,
) {
    /**
     * The trailing let {} gives invoke a Unit return type.
     */
    @Composable
    operator fun invoke(scope: RowScope) =
        when (index) {
            0 -> Text("Skip for now", color = stepState.secondaryTextColor, style = buttonTextStyle)
            else -> Text("Skip for now", color = stepState.secondaryTextColor, style = buttonTextStyle)
        }.let {}
}
