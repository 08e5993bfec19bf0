/*
 * Reads line geometry from a text layout. The left and right edges of a line come from the
 * TextLayoutResult, and the line index for a height plus that line's top and bottom come from its
 * MultiParagraph.
 */
package text

import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutResult

/** ui-text's `TextLayoutResult`, with its line bounds. */
class TextLayout(val result: TextLayoutResult) {
    /** `multiParagraph`. */
    @JvmField val paragraphs = Lines(result.multiParagraph)

    fun lineLeft(line: Int): Float = result.getLineLeft(line)
    fun lineRight(line: Int): Float = result.getLineRight(line)

    /** ui-text's `MultiParagraph` lines. */
    class Lines(val multiParagraph: MultiParagraph) {
        // Maps a y offset to the index of the line at that height, which lineTop and lineBottom
        // then measure.
        fun lineAt(y: Float): Int = multiParagraph.getLineForVerticalPosition(y)
        fun lineTop(line: Int): Float = multiParagraph.getLineTop(line)
        fun lineBottom(line: Int): Float = multiParagraph.getLineBottom(line)
    }
}
