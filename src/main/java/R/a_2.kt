package R

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** compose-ui `Composer.materialize(modifier)`, as the inlined Layout calls it; `AbsoluteAlignment.Left` (c) and `.Right` (d). */
object a_2 {
    /**
     * Absolute alignments ignore layout direction, so Left stays on the left in right-to-left
     * layouts.
     */
    @JvmField val c: Alignment.Horizontal = AbsoluteAlignment.Left
    @JvmField val d: Alignment.Horizontal = AbsoluteAlignment.Right
    /**
     * Must run during composition, because it needs the composer passed in.
     */
    @JvmStatic fun d(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
