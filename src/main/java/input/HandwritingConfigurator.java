/*
 * Declares on an EditorInfo which stylus handwriting gestures the editor accepts and which of them
 * it can preview.
 */
package input;

import android.view.inputmethod.DeleteGesture;
import android.view.inputmethod.DeleteRangeGesture;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InsertGesture;
import android.view.inputmethod.JoinOrSplitGesture;
import android.view.inputmethod.RemoveSpaceGesture;
import android.view.inputmethod.SelectGesture;
import android.view.inputmethod.SelectRangeGesture;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class HandwritingConfigurator {
   public static final HandwritingConfigurator INSTANCE = new HandwritingConfigurator();

   public final void setHandwritingGestures(EditorInfo editorInfo) {
      // Seven gesture types are declared as handled in full.
      editorInfo.setSupportedHandwritingGestures(CollectionsKt.listOf(new Class[]{SelectGesture.class, DeleteGesture.class, SelectRangeGesture.class, DeleteRangeGesture.class, JoinOrSplitGesture.class, InsertGesture.class, RemoveSpaceGesture.class}));
      // Previews are offered only for the four select and delete gestures, a subset of the list
      // above; the join or split, insert and remove-space gestures get no preview.
      editorInfo.setSupportedHandwritingGesturePreviews(SetsKt.setOf(new Class[]{SelectGesture.class, DeleteGesture.class, SelectRangeGesture.class, DeleteRangeGesture.class}));
   }
}
