/*
 * Sets one EditorBoundsInfo on a CursorAnchorInfo builder, converting the same local bounds to a
 * RectF for both the editor bounds and the handwriting bounds, and returns that builder so calls
 * can be chained.
 */
package input;

import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorBoundsInfo;

import brush.BrushDefaults;

import geometry.Bounds;

public abstract class EditorBoundsBuilder {
   public static final CursorAnchorInfo.Builder applyEditorBounds(CursorAnchorInfo.Builder builder, Bounds localBounds) {
      EditorBoundsInfo editorBoundsInfo = new EditorBoundsInfo.Builder()
              .setEditorBounds(BrushDefaults.toRectF(localBounds))
              .setHandwritingBounds(BrushDefaults.toRectF(localBounds))
              .build();
      return builder.setEditorBoundsInfo(editorBoundsInfo);
   }
}
