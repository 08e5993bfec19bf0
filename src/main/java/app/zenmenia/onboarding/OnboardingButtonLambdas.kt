/*
 * Supplies a button label for a RowScope according to index, all in buttonTextStyle: 0 is keyboard
 * settings, 1 is Google, 2 is Apple, and any other index is the microphone label.
 */
package app.zenmenia.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import app.zenmenia.ui.screens.onboarding.buttonTextStyle

// ==========================================================================
// Private button content lambdas
// ==========================================================================

internal class OnboardingButtonLambdas(
    private val index: Int,
) {
    /**
     * The trailing let {} gives invoke a Unit return type whichever branch runs.
     */
    @Composable
    operator fun invoke(scope: RowScope) =
        when (index) {
            0 -> Text("Open Keyboard Settings", style = buttonTextStyle)
            1 -> Text("Sign in with Google", style = buttonTextStyle)
            2 -> Text("Sign in with Apple", style = buttonTextStyle)
            else -> Text("Allow Microphone", style = buttonTextStyle)
        }.let {}
}
