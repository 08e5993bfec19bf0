/*
 * Recompose callback for the waveform keyboard panel: it keeps the arguments of one renderWaveform
 * call and repeats that call with the composer it is given.
 */
package keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import waveform.KeyboardPanel;

import androidx.compose.ui.Modifier;

public final class KeyboardPanelContent implements Function2 {
   public final float elevation;
   public final boolean hasShadow;
   public final Modifier modifier;
   public final int changed;

   public KeyboardPanelContent(float elevation, boolean hasShadow, Modifier modifier, int changed) {
      this.elevation = elevation;
      this.hasShadow = hasShadow;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object rc, Object changed) {
      Composer ci = (Composer) rc;
      ((Integer) changed).getClass();
      // The stored flags get their lowest bit set before updateChangedFlags; the int passed to
      // invoke plays no part in them.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      KeyboardPanel.renderWaveform(elevation, this.hasShadow, this.modifier, ci, changedFlags);
      return Unit.INSTANCE;
   }
}
