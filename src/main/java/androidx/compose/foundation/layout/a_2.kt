package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** foundation-layout `PaddingKt` with short member names: [f] padding(PaddingValues), [g] padding(all), [h] padding(horizontal, vertical), [j] padding(start, top, end, bottom). */
object a_2 {
    @JvmStatic fun f(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /**
     * Floats are taken as dp values, so g(m, 8f) gives 8.dp on every side.
     */
    @JvmStatic fun g(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /**
     * Horizontal goes to start and end, vertical to top and bottom; h(m, 16f, 8f) gives 16.dp and
     * 8.dp.
     */
    @JvmStatic fun h(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** padding(start, top, end, bottom) with its `$default` mask: a set bit takes the default 0.dp. */
    @JvmStatic
    fun j(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier = modifier.padding(
        start = if (default and 1 != 0) 0.dp else start.dp,
        top = if (default and 2 != 0) 0.dp else top.dp,
        end = if (default and 4 != 0) 0.dp else end.dp,
        bottom = if (default and 8 != 0) 0.dp else bottom.dp,
    )
}
