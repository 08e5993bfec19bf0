/*
 * Reacts to a cancellation signal in one of two ways, chosen by kind: kind 0 clears the selection
 * and composition of a text field controller's state, and any other kind cancels a running task.
 */
package input;

import android.os.CancellationSignal;

import concurrency.RunningTask;

import controller.TextFieldController;

import field.TextFieldState;

import text.TextRange;

public final class CancelListener implements CancellationSignal.OnCancelListener {
   public final Object node;
   public final int kind;

   public CancelListener(Object node, int kind) {
      this.kind = kind;
      this.node = node;
   }

   @Override
   public final void onCancel() {
      // Kind 0 expects node to be a TextFieldController, which may be null and then nothing
      // happens; any other kind expects a non-null RunningTask.
      switch (kind) {
         case 0 -> {
            TextFieldController textFieldController = (TextFieldController) node;
            if (textFieldController != null) {
               TextFieldState fieldState = textFieldController.state;
               if (fieldState != null) {
                  long zero = TextRange.ZERO;
                  TextRange emptySelection = new TextRange(zero);
                  fieldState.selection.setValue(emptySelection);
               }

               // Each reset checks state for null on its own, so a controller without state skips
               // both resets without error.
               fieldState = textFieldController.state;
               if (fieldState != null) {
                  long zero = TextRange.ZERO;
                  TextRange emptyComposition = new TextRange(zero);
                  fieldState.composition.setValue(emptyComposition);
               }
            }
         }
         default -> ((RunningTask) node).cancel(null);
      }
   }
}
