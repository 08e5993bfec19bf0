/*
 * Zero-argument action bound to a KeyboardState: kind 0 flips the page, and every other kind
 * toggles translate mode.
 */
package keyboard;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class KeyboardAction implements Function0 {
   public final KeyboardState state;
   public final int actionKind;

   public KeyboardAction(KeyboardState state, int actionKind) {
      this.actionKind = actionKind;
      this.state = state;
   }

   @Override
   public Object invoke() {
      switch (actionKind) {
         case 0 -> {
            MutableStateFlow<Page> pageState = this.state.pageState;
            // Page0 goes to Page1 and any other page goes to Page0, so with two pages repeated
            // calls alternate between them.
            Page nextPage = pageState.getValue() == Page.Page0 ? Page.Page1 : Page.Page0;
            pageState.setValue(nextPage);
            return Unit.INSTANCE;
         }
         default -> {
            KeyboardState keyboardState = this.state;
            keyboardState.toggleTranslateMode();
            return Unit.INSTANCE;
         }
      }
   }
}
