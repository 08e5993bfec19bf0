/*
 * Recompose callback for the main keyboard view. It stores every argument of one
 * KeyboardView.renderKeyboard call, including the state, the click and long-click handlers, nine
 * actions and the modifier, and repeats that call with the composer given to invoke.
 */
package keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;

public final class KeyboardViewWrapper implements Function2 {
   public final KeyboardState state;
   public final boolean enabled;
   public final float elevation;
   public final Function1 onClick;
   public final Function0 onAction1;
   public final Function0 onAction2;
   public final Function0 onAction3;
   public final Function0 onAction4;
   public final Function0 onAction5;
   public final Function0 onAction6;
   public final Function0 onAction7;
   public final Function0 onAction8;
   public final Function0 onAction9;
   public final Function1 onLongClick;
   public final Modifier modifier;
   /**
    * First of the two changed-flag words that renderKeyboard takes; only this one gets its lowest
    * bit set in invoke.
    */
   public final int changed;
   public final int changed1;

   public KeyboardViewWrapper(KeyboardState state, boolean enabled, float elevation, Function1 onClick, Function0 onAction1, Function0 onAction2, Function0 onAction3, Function0 onAction4, Function0 onAction5, Function0 onAction6, Function0 onAction7, Function0 onAction8, Function0 onAction9, Function1 onLongClick, Modifier modifier, int changed, int changed1) {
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
      // The first flags get their lowest bit set, the second pass through updateChangedFlags as
      // stored, and the int given to invoke is not used.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
      // The nine actions are passed in their numbered order, followed by both flag words and a
      // final 0.
      KeyboardView.renderKeyboard(this.state, this.enabled, this.elevation, this.onClick, this.onAction1, this.onAction2, this.onAction3, this.onAction4, this.onAction5, this.onAction6, this.onAction7, this.onAction8, this.onAction9, this.onLongClick, this.modifier, ci, changedFlags, changedFlags1, 0);
      return Unit.INSTANCE;
   }
}
