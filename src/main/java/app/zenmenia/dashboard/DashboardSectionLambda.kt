/*
 * Renders dashboard sections from one shared list, with the id fixed at construction choosing the
 * body that invoke runs. Ids 0 and 1 are lazy list items that pass the list to aspectRatioCard and
 * wpmByAspectSection. Id 2 is card content that hands a remembered DispatchingLambda over the same
 * list to F5.d_2.c. Any other id draws wpmChart. Each body first checks the changed flags and may
 * skip, and it wraps its work in a trace section only while tracing is on.
 */
package app.zenmenia.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.ColumnScope
import bridge.DashboardScreenKt
import bridge.PaddingKt
import bridge.SizeKt
import androidx.compose.runtime.Composer
import bridge.ComposerKt
import charts.ChartsKt
import app.settings.DispatchingLambda

// Dashboard section lambdas over a list, selected by [id].
class DashboardSectionLambda(
    @JvmField val data: List<*>,
    @JvmField val id: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * p1 is the receiving scope, p2 the Composer and p3 the changed flags as a Number. The scope
     * type expected depends on id, and a mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (id) {
            0 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skipping happens only when changed and 17 equals 16 and the composer is
                // skipping; the data list itself is not compared at this point.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(765876390, changed, -1,
                            "app.zenmenia.ui.screens.dashboard.DashboardScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DashboardScreen.kt:118)")
                    }
                    DashboardScreenKt.aspectRatioCard(data, composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            // Same flow as id 0, but the list goes to wpmByAspectSection.
            1 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1991542183, changed, -1,
                            "app.zenmenia.ui.screens.dashboard.DashboardScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DashboardScreen.kt:126)")
                    }
                    DashboardScreenKt.wpmByAspectSection(data, composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            // Card content for the heatmap section; it expects a ColumnScope receiver rather than
            // a lazy item scope.
            2 -> {
                val cardScope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-40670913, changed, -1,
                            "app.zenmenia.ui.screens.dashboard.HeatmapSection.<anonymous>.<anonymous> (DashboardScreen.kt:315)")
                    }
                    val modifier = PaddingKt.g(SizeKt.a, 12f)
                    // The 4f spacing is shared by the arrangement and the second argument of
                    // PaddingKt.a.
                    val spacing = 4f
                    val arrangement = z.m_2.g(spacing)
                    val contentPadding = PaddingKt.a(2f, spacing)
                    composer.startReplaceGroup(-1677143707)
                    // changedInstance compares by reference. A new list with equal contents still
                    // builds a new DispatchingLambda, while the same list object reuses the stored
                    // one.
                    val dataChanged = composer.changedInstance(data)
                    var content = composer.rememberedValue()
                    if (dataChanged || content === Composer.Empty) {
                        // The DispatchingLambda gets the whole list and 1, and it becomes the
                        // content passed to F5.d_2.c below.
                        content = DispatchingLambda(data, 1)
                        composer.updateRememberedValue(content)
                    }
                    composer.endReplaceGroup()
                    F5.d_2.c(modifier, null, contentPadding, false, arrangement, null, null, false,
                        content as Function1<*, *>, composer, 24966)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            else -> {
                // Any id other than 0, 1 or 2 reaches this branch and draws wpmChart from the
                // list.
                val cardScope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(737895593, changed, -1,
                            "app.zenmenia.ui.screens.dashboard.WpmChartSection.<anonymous>.<anonymous> (DashboardScreen.kt:340)")
                    }
                    val modifier = PaddingKt.g(SizeKt.a, 12f)
                    ChartsKt.wpmChart(data, modifier, composer, 48)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
        }
        // Always returns Unit, whichever branch ran.
        return Unit
    }
}
