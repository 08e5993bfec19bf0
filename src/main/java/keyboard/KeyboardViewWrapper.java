package keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import core.Unit;

import functions.ClickAction;
import functions.ComposableFunction;
import functions.GridContentFactory;

import ui.Modifier;

/**
 * Captures every keyboard argument so KeyboardView.renderKeyboard can be called again on
 * recomposition.
 */
public final class KeyboardViewWrapper implements ComposableFunction {
   public final KeyboardState state;
   public final boolean enabled;
   public final float elevation;
   public final GridContentFactory onClick;
   public final ClickAction onAction1;
   public final ClickAction onAction2;
   public final ClickAction onAction3;
   public final ClickAction onAction4;
   public final ClickAction onAction5;
   public final ClickAction onAction6;
   public final ClickAction onAction7;
   public final ClickAction onAction8;
   public final ClickAction onAction9;
   public final GridContentFactory onLongClick;
   public final Modifier modifier;
   public final int changed;
   public final int changed1;

   public KeyboardViewWrapper(KeyboardState state, boolean enabled, float elevation, GridContentFactory onClick, ClickAction onAction1, ClickAction onAction2, ClickAction onAction3, ClickAction onAction4, ClickAction onAction5, ClickAction onAction6, ClickAction onAction7, ClickAction onAction8, ClickAction onAction9, GridContentFactory onLongClick, Modifier modifier, int changed, int changed1) {
      this.state = state;
      this.enabled = enabled;
      this.elevation = elevation;
      this.onClick = onClick;
      this.onAction1 = onAction1;
      this.onAction2 = onAction2;
      this.onAction3 = onAction3;
      this.onAction4 = onAction4;
      this.onAction5 = onAction5;
      this.onAction6 = onAction6;
      this.onAction7 = onAction7;
      this.onAction8 = onAction8;
      this.onAction9 = onAction9;
      this.onLongClick = onLongClick;
      this.modifier = modifier;
      this.changed = changed;
      this.changed1 = changed1;
   }

   @Override
   public final Object invoke(Object rc, Object changed) {
      Composer ci = (Composer) rc;
      ((Integer) changed).getClass();
      // Only the first flag word is ORed with 1; the second is refreshed unchanged.
      int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      int $dirty1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
      KeyboardView.renderKeyboard(this.state, this.enabled, this.elevation, this.onClick, this.onAction1, this.onAction2, this.onAction3, this.onAction4, this.onAction5, this.onAction6, this.onAction7, this.onAction8, this.onAction9, this.onLongClick, this.modifier, ci, $dirty, $dirty1);
      return Unit.INSTANCE;
   }
}
