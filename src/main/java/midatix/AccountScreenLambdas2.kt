/*
 * Two composable lambdas that each draw the same icon, tinted with the theme's onPrimaryContainer
 * color and with no content description, so screen readers skip it.
 */
package midatix

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

val Lambda14: @Composable Y2.w_2.(Y2.c_2) -> Unit = {
    Icon(
        imageVector = t2.f_2.w(),
        contentDescription = null,
        modifier = androidx.compose.foundation.layout.c_2.b,
        tint = MaterialTheme.colorScheme.onPrimaryContainer,
    )
}

/**
 * Same body as Lambda14; only the parameter type differs.
 */
val Lambda15: @Composable Y2.w_2.(Y2.b_2) -> Unit = {
    Icon(
        imageVector = t2.f_2.w(),
        contentDescription = null,
        modifier = androidx.compose.foundation.layout.c_2.b,
        tint = MaterialTheme.colorScheme.onPrimaryContainer,
    )
}
