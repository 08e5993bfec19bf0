/*
 * Composes the home-screen widget into RemoteViews at 250 by 80 dp and applies them to a spare
 * FrameLayout. It then checks the texts the widget shows and that clicking its clickable view
 * starts the recording deep link.
 */
package app.zenmenia

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.ExperimentalGlanceRemoteViewsApi
import androidx.glance.appwidget.GlanceRemoteViews
import app.zenmenia.widget.ZenmeniaWidget
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class WidgetTest : AppTest() {
    /**
     * Flattens the hierarchy depth-first, each parent before its children in index order, so the
     * asserted text list follows view-tree order.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    @OptIn(ExperimentalGlanceRemoteViewsApi::class)
    @Test
    fun theWidgetShowsItsTextsAndItsTapOpensTheRecordingLink() {
        val views = background {
            GlanceRemoteViews().compose(app, DpSize(250.dp, 80.dp)) { ZenmeniaWidget().WidgetContent("Voice dictation") }.remoteViews
        }
        val root = views.apply(app, FrameLayout(app)).all()
        assertEquals(listOf("Zenmenia", "Voice dictation", "Tap to start recording"), root.filterIsInstance<TextView>().map { it.text.toString() })
        root.first { it.hasOnClickListeners() }.performClick()
        // Robolectric records started intents rather than launching them; this pops the one the
        // click sent.
        val link = shadowOf(app).nextStartedActivity
        assertEquals("zenmenia://recording", link.dataString)
    }
}
