@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package O

import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

/** material3 `LocalTypography`: [a] reads the current typography, seen through [N2_2]'s field names. */
object O2_2 {
    /**
     * Unless a value is provided for a, each read builds a new N2_2 from the typography the
     * nearest MaterialTheme supplies.
     */
    @JvmField val a: CompositionLocal<N2_2> = compositionLocalWithComputedDefaultOf { N2_2(LocalTypography.currentValue) }
}
