/*
 * Recompose callback for the keyboard top bar. It keeps the enabled flag, label, checked state,
 * three handlers and changed flags of one KeyboardView.renderTopBar call and repeats that call
 * with the given composer.
 */
package keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsPanelWrapper implements Function2 {
   public final boolean enabled;
   public final String label;
   public final boolean checked;
   public final Function0 onClick;
   public final Function0 onLongClick;
   public final Function0 onSwipe;
   public final int changed;

   public SettingsPanelWrapper(boolean enabled, String label, boolean checked, Function0 onClick, Function0 onLongClick, Function0 onSwipe, int changed) {
      this.enabled = enabled;
      this.label = label;
      this.checked = checked;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.onSwipe = onSwipe;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object rc, Object changed) {
      Composer ci = (Composer) rc;
      ((Integer) changed).intValue();
      // Only the stored flags, with their lowest bit set, go to renderTopBar; the int passed to
      // invoke is read and discarded.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      KeyboardView.renderTopBar(this.enabled, this.label, this.checked, this.onClick, this.onLongClick, this.onSwipe, ci, changedFlags);
      return Unit.INSTANCE;
   }
}
