/*
 * Observable keyboard settings and page state. Each setting lives in a MutableStateFlow paired
 * with a read-only view made by asStateFlow, which observers collect. Changes to translate mode,
 * the preset and the target language are also reported as key and value to the optional
 * onTranslateMode listener. Turning dark mode on also clears the input text and turns autocorrect
 * off.
 */
package keyboard;

import kotlin.collections.CollectionsKt;

import com.google.gson.Gson;

import audio.recording.PrefsChangeListener;

import java.util.List;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class KeyboardState {
   public final MutableStateFlow<String> inputText;
   public final StateFlow<String> inputTextFlow;
   public final MutableStateFlow<Boolean> autoCorrect;
   public final StateFlow<Boolean> autoCorrectFlow;
   public final MutableStateFlow<String> language;
   public final StateFlow<String> languageFlow;
   public final Gson textFilter;
   public final MutableStateFlow<Boolean> darkMode;
   public final StateFlow<Boolean> darkModeFlow;
   public final MutableStateFlow<List<String>> theme;
   public final StateFlow<List<String>> themeFlow;
   public final MutableStateFlow<Boolean> spellCheck;
   public final StateFlow<Boolean> spellCheckFlow;
   public final MutableStateFlow<Page> pageState;
   public final StateFlow<Page> pageStateFlow;
   public final MutableStateFlow<String> layoutMode;
   public final StateFlow<String> layoutModeFlow;
   public final MutableStateFlow<List<String>> fontChoice;
   public final StateFlow<List<String>> fontChoiceFlow;
   /**
    * Optional listener for settings changes; when it is null the flows still change but nothing is
    * reported.
    */
   public PrefsChangeListener onTranslateMode;
   public final MutableStateFlow<Boolean> translateMode;
   public final StateFlow<Boolean> translateModeFlow;
   public final MutableStateFlow<String> targetLanguage;
   public final StateFlow<String> targetLanguageFlow;

   /**
    * Initial values: Page0, false for every boolean flag, null input text, language "none", empty
    * theme and font lists, layout "auto" and target language "en".
    */
   public KeyboardState() {
      Boolean darkModeInit = Boolean.FALSE;
      this.textFilter = new Gson();
      this.pageState = StateFlowKt.MutableStateFlow(Page.Page0);
      this.pageStateFlow = FlowKt.asStateFlow(this.pageState);
      this.darkMode = StateFlowKt.MutableStateFlow(darkModeInit);
      this.darkModeFlow = FlowKt.asStateFlow(this.darkMode);
      this.spellCheck = StateFlowKt.MutableStateFlow(darkModeInit);
      this.spellCheckFlow = FlowKt.asStateFlow(this.spellCheck);
      this.inputText = StateFlowKt.MutableStateFlow(null);
      this.inputTextFlow = FlowKt.asStateFlow(this.inputText);
      this.autoCorrect = StateFlowKt.MutableStateFlow(darkModeInit);
      this.autoCorrectFlow = FlowKt.asStateFlow(this.autoCorrect);
      this.language = StateFlowKt.MutableStateFlow("none");
      this.languageFlow = FlowKt.asStateFlow(this.language);
      this.theme = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
      this.themeFlow = FlowKt.asStateFlow(this.theme);
      this.layoutMode = StateFlowKt.MutableStateFlow("auto");
      this.layoutModeFlow = FlowKt.asStateFlow(this.layoutMode);
      this.fontChoice = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
      this.fontChoiceFlow = FlowKt.asStateFlow(this.fontChoice);
      this.translateMode = StateFlowKt.MutableStateFlow(darkModeInit);
      this.translateModeFlow = FlowKt.asStateFlow(this.translateMode);
      this.targetLanguage = StateFlowKt.MutableStateFlow("en");
      this.targetLanguageFlow = FlowKt.asStateFlow(this.targetLanguage);
   }

   public final void setInputText(String text) {
      // Setting a value equal to the current one emits nothing new, because StateFlow conflates
      // equal values.
      this.inputText.setValue(text);
   }

   public final void setAutoCorrect(boolean enabled) {
      MutableStateFlow<Boolean> state = this.autoCorrect;
      Boolean value = enabled;
      state.setValue(value);
   }

   public final void setSpellCheck(boolean enabled) {
      MutableStateFlow<Boolean> state = this.spellCheck;
      Boolean value = enabled;
      state.setValue(value);
   }

   public final void setDarkMode(boolean darkMode) {
      Boolean value = darkMode;
      MutableStateFlow<Boolean> state = this.darkMode;
      state.setValue(value);
      // Only turning dark mode on has side effects: the input text becomes null and autocorrect
      // becomes false. Turning it off leaves both as they are.
      if (darkMode) {
         this.inputText.setValue(null);
         Boolean disabled = Boolean.FALSE;
         state = this.autoCorrect;
         state.setValue(disabled);
      }
   }

   public final void toggleTranslateMode() {
      MutableStateFlow<Boolean> state = this.translateMode;
      // The current value is unboxed, so the flow must hold a non-null Boolean here.
      boolean enabled = !(Boolean) state.getValue();
      state.setValue(enabled);
      // The listener receives the new value, for example true after the mode is turned on from
      // false.
      if (this.onTranslateMode != null) {
         this.onTranslateMode.invoke("translate_mode", enabled);
      }
   }

   /**
    * Sets the tone and passes it to onTranslateMode under the key tone_id.
    */
   public final void selectPreset(String tone) {
      // The tone is stored in the language flow, so languageFlow observers see it.
      this.language.setValue(tone);
      if (this.onTranslateMode != null) {
         this.onTranslateMode.invoke("tone_id", tone);
      }
   }

   /**
    * Sets the translation target and passes it to onTranslateMode under the key target_language.
    */
   public final void setTargetLanguage(String code) {
      this.targetLanguage.setValue(code);
      if (this.onTranslateMode != null) {
         this.onTranslateMode.invoke("target_language", code);
      }
   }
}
