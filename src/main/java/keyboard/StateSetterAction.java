/*
 * Zero-argument action that writes into one MutableState, with kind choosing what is written:
 * true, false, null, a fresh blank dialog state, or the negation of the current value.
 */
package keyboard;

import midatix.AccountScreenKt;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import screens.DialogState;

import kotlin.jvm.functions.Function0;

import app.zenmenia.transcription.HistoryScreenKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.zenmenia.settings.SettingsScreenKt;

import snippets.SnippetDialogState;

public final class StateSetterAction implements Function0 {
   public final MutableState flag;
   public final int kind;

   public StateSetterAction(Object iceAction, MutableState flag, int kind) {
      this.kind = kind;
      this.flag = flag;
   }

   public StateSetterAction(MutableState flag, int kind) {
      this.kind = kind;
      this.flag = flag;
   }

   @Override
   public Object invoke() {
      Unit unit = Unit.INSTANCE;
      MutableState state = this.flag;
      // Kinds 0, 2, 3, 5, 12 and 13 set true; kinds 1, 4, 6, 8, 9, 14, 18, 19, 20 and 22 set
      // false; kinds 10, 11, 15 and 23 set null.
      switch (kind) {
         case 0 -> {
            state.setValue(true);
            return unit;
         }
         case 1 -> {
            state.setValue(false);
            return unit;
         }
         case 2 -> {
            state.setValue(true);
            return unit;
         }
         case 3 -> {
            state.setValue(true);
            return unit;
         }
         case 4 -> {
            state.setValue(false);
            return unit;
         }
         case 5 -> {
            state.setValue(true);
            return unit;
         }
         case 6 -> {
            state.setValue(false);
            return unit;
         }
         case 7 -> throw null;
         case 8 -> {
            state.setValue(false);
            return unit;
         }
         case 9 -> {
            state.setValue(false);
            return unit;
         }
         case 10 -> {
            state.setValue(null);
            return unit;
         }
         case 11 -> {
            SimpleDateFormat dateFormat = AccountScreenKt.isoDateFormat;
            state.setValue(null);
            return unit;
         }
         case 12 -> {
            SimpleDateFormat dateFormat = AccountScreenKt.isoDateFormat;
            state.setValue(true);
            return unit;
         }
         case 13 -> {
            SimpleDateFormat dateFormat = AccountScreenKt.isoDateFormat;
            state.setValue(true);
            return unit;
         }
         case 14 -> {
            SimpleDateFormat dateFormat = AccountScreenKt.isoDateFormat;
            state.setValue(false);
            return unit;
         }
         case 15 -> {
            state.setValue(null);
            return unit;
         }
         case 16 -> {
            // A new DialogState with a null first field and two empty strings replaces the
            // previous value, so each call starts from a blank dialog.
            state.setValue(new DialogState(null, "", ""));
            return unit;
         }
         case 17 -> {
            SimpleDateFormat dayFormat = HistoryScreenKt.getDayFormat();
            // The current value is unboxed, so the state must hold a non-null Boolean; true
            // becomes false and false becomes true.
            boolean toggled = !(Boolean) state.getValue();
            state.setValue(toggled);
            return unit;
         }
         case 18 -> {
            ArrayList languages = SettingsScreenKt.sourceLanguages;
            state.setValue(false);
            return unit;
         }
         case 19 -> {
            ArrayList languages = SettingsScreenKt.sourceLanguages;
            state.setValue(false);
            return unit;
         }
         case 20 -> {
            ArrayList languages = SettingsScreenKt.sourceLanguages;
            state.setValue(false);
            return unit;
         }
         case 21 -> throw null;
         case 22 -> {
            ArrayList languages = SettingsScreenKt.sourceLanguages;
            state.setValue(false);
            return unit;
         }
         case 23 -> {
            state.setValue(null);
            return unit;
         }
         // Any kind not listed, including negative kinds and kinds above 23, stores a new blank
         // SnippetDialogState with its flag set to false.
         default -> {
            state.setValue(new SnippetDialogState(null, "", "", false));
            return unit;
         }
      }
   }
}
