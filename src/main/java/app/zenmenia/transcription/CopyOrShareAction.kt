/*
 * Hands a transcription's formatted text either to the system clipboard or to a share chooser; the
 * constructor fixes the context, the entity and which path every call of this no-argument function
 * takes.
 */
package app.zenmenia.transcription

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import app.zenmenia.core.data.db.entity.TranscriptionEntity

/** Variant 0 copies the transcription text to the clipboard; any other variant shares it. */
class CopyOrShareAction(
    val context: Context,
    val entity: TranscriptionEntity,
    val variant: Int,
) : () -> Unit {
    override fun invoke() {
        val text = entity.formattedText
        // The share path is checked first and returns early, so the clipboard code below runs only
        // for variant 0.
        if (variant != 0) {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, text)
            }
            // Wrapping the intent in a chooser makes the user pick a target each time instead of a
            // default app.
            context.startActivity(Intent.createChooser(intent, null))
            return
        }
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The new clip replaces the current primary clip.
        clipboard.setPrimaryClip(ClipData.newPlainText("transcription", text))
    }
}
