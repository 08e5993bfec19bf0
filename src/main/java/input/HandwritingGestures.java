/*
 * Entry point for stylus handwriting gestures: it hands each gesture or gesture preview to
 * HandwritingImpl and reports the integer result back to the caller. A gesture result goes through
 * the optional IntConsumer, on the given executor when there is one, wrapped in a ConsumerRunnable
 * of kind 0.
 */
package input;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import controller.TextFieldController;

import androidx.compose.ui.platform.ViewConfiguration;

import field.TextFieldState;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

import kotlin.jvm.functions.Function1;

public final class HandwritingGestures {
   public static final HandwritingGestures INSTANCE = new HandwritingGestures();

   public final void performGesture(TextFieldState state, TextFieldController textFieldController,
                                    HandwritingGesture handwritingGesture, ViewConfiguration viewConfig,
                                    Executor executor, IntConsumer intConsumer,
                                    Function1 onSelectionChange) {
      // 3 is reported when there is no field state to act on
      int it = 3;
      if (state != null) {
         it = HandwritingImpl.INSTANCE.handleGesture(state,
                 handwritingGesture, textFieldController, viewConfig, onSelectionChange);
      }
      // With no consumer the gesture is still handled, but its result is dropped.
      if (intConsumer == null) {
         return;
      }
      // Without an executor the result is delivered at once on the calling thread.
      if (executor != null) {
         executor.execute(new ConsumerRunnable(it, 0, intConsumer));
      } else {
         intConsumer.accept(it);
      }
   }

   public final boolean performPreviewGesture(TextFieldState state, TextFieldController textFieldController,
                                              PreviewableHandwritingGesture handwritingGesture, CancellationSignal cancellationSignal) {
      // A null state previews nothing and reports false.
      return state != null ? HandwritingImpl.INSTANCE.handlePreviewGesture(state, handwritingGesture, textFieldController, cancellationSignal) : false;
   }
}
