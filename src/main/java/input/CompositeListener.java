/*
 * Passes one edit-state change on to several listeners, calling each in array order with the same
 * state; an empty array makes apply do nothing.
 */
package input;

import listeners.ChangeListener;
import listeners.EditState;

public final class CompositeListener implements ChangeListener {
   public final ChangeListener[] listeners;

   public CompositeListener(ChangeListener[] listeners) {
      this.listeners = listeners;
   }

   @Override
   public final void apply(EditState state) {
      for (ChangeListener listener : listeners) {
         listener.apply(state);
      }
   }
}
