/*
 * Writes scroll semantics into the configuration passed to u. It adds a true flag under x0.r_2.l,
 * the value provider, the axis range under the key matching the orientation, and an action only
 * when hasPin is set. It also always adds an action built from SemanticsValueLambda mode 0, and
 * the scroll state's semanticsInfo.
 */
package app.compose

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.semantics.ScrollAxisRange
import q0.r0_2

class ScrollSemanticsNode(
    var interactionSource: k5.g_2,
    var scrollState: SemanticState,
    var orientation: Orientation,
    var hasPin: Boolean,
    var reverseScroll: Boolean
) : R.p_2(), r0_2
{
    lateinit var scrollAxisRange: ScrollAxisRange
    var scrollValueHandler: SemanticsLambda? = null
    val scrollValueProvider = SemanticsLambda(this, 0)

    init {
        initScrollState()
    }

    // The axis range and handler are derived from reverseScroll and hasPin only here, so this must
    // run again after either var changes.
    fun initScrollState() {
        scrollAxisRange = ScrollAxisRange(
            SemanticsValueLambda(this, 1),
            SemanticsValueLambda(this, 2),
            reverseScroll
        )

        scrollValueHandler = if (hasPin) SemanticsLambda(this, 1) else null
    }

    override fun r0() = false

    override fun u(config: x0.j_2) {
        x0.r_2.l.a(config, true)

        config.j(x0.r_2.E, scrollValueProvider)

        // Vertical orientation uses the x0.r_2.p key; every other orientation uses x0.r_2.o.
        if (orientation == Orientation.Vertical) {
            x0.r_2.p.a(config, scrollAxisRange)
        } else {
            x0.r_2.o.a(config, scrollAxisRange)
        }

        scrollValueHandler?.let {
            config.j(x0.i.f, x0.a_2(null, it))
        }

        config.j(x0.i.A, x0.a_2(null, r0.r0_2(SemanticsValueLambda(this, 0), 16)))

        x0.r_2.f.a(config, scrollState.semanticsInfo())
    }
}
