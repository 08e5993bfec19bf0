package app.zenmenia.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import app.zenmenia.R
import app.zenmenia.dashboard.ScreenContentLambda

/** The home-screen widget: the app's title with [label] and a hint; a tap opens the recording screen (zenmenia://recording). */
class ZenmeniaWidget : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // The label is read from resources on each provideGlance call, before the content is
        // provided.
        val label = context.getString(R.string.widget_label)
        provideContent { WidgetContent(label) }
    }

    @Composable
    fun WidgetContent(label: String) {
        // setPackage limits the VIEW intent to app.zenmenia, so no other app that handles the
        // zenmenia scheme is chosen.
        val recording = Intent(Intent.ACTION_VIEW, Uri.parse("zenmenia://recording")).setPackage("app.zenmenia")
        // The click action is on the whole column, so a tap anywhere in the widget starts the
        // intent.
        Column(
            GlanceModifier.fillMaxSize().background(Color(0xFF1C1C1E)).padding(12.dp).clickable(actionStartActivity(recording)),
            verticalAlignment = Alignment.CenterVertically,
        ) { ScreenContentLambda(label, 5).invoke(this, currentComposer, 0) }
    }
}

/** Receives the widget's updates from the app-widget host. */
class ZenmeniaWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = ZenmeniaWidget()
}
