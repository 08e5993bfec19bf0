/*
 * Adds the bounds of every text line that the clipped cursor rectangle covers vertically to a
 * CursorAnchorInfo builder, using the layout's line positions.
 */
package input;

import android.view.inputmethod.CursorAnchorInfo;

import geometry.Bounds;

import text.TextLayout;

public abstract class CursorAnchorInfoFiller {
   public static final CursorAnchorInfo.Builder applyCharacterBounds(CursorAnchorInfo.Builder builder, TextLayout textLayoutResult, Bounds clippedCursorRect) {
      // An empty rectangle adds nothing and hands the builder back unchanged.
      if (clippedCursorRect.isEmpty()) {
         return builder;
      } else {
         int firstLine = textLayoutResult.paragraphs.lineAt(clippedCursorRect.top);
         int lastLine = textLayoutResult.paragraphs.lineAt(clippedCursorRect.bottom);
         for (int i = firstLine; i <= lastLine; i++) {
            builder.addVisibleLineBounds(textLayoutResult.lineLeft(i), textLayoutResult.paragraphs.lineTop(i), textLayoutResult.lineRight(i), textLayoutResult.paragraphs.lineBottom(i));
         }
         return builder;
      }
   }
}
