package charts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.zenmenia.core.network.ChartPoint
import app.zenmenia.dashboard.WpmChart

/** The app's chart file facade `charts.ChartsKt`: [wpmChart] draws [WpmChart] with a hand-passed composer. */
object ChartsKt {
    /** The WPM line chart of a list of [ChartPoint]s (or plain numbers). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun wpmChart(data: List<*>, modifier: Modifier, composer: Composer, changed: Int) {
        // A ChartPoint gives its wpm, and anything else must be a Number: a point with wpm 42.0
        // followed by 30 gives [42.0, 30.0].
        val wpm = data.map { if (it is ChartPoint) it.wpm else (it as Number).toDouble() }
        val content: @Composable () -> Unit = { WpmChart(wpm, modifier) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
