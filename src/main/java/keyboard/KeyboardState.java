package keyboard;

import collections.EmptyList;

import json.JsonConverterFactory;

import audio.recording.PrefsChangeListener;

import state.MutableAuthState;
import state.ReadOnlyAuthState;
import state.TokenStore;

/**
 * Keyboard settings held as mutable states, each with a read-only view for observers.
 */
public final class KeyboardState {
   public final MutableAuthState inputText;
   public final ReadOnlyAuthState inputTextFlow;
   public final MutableAuthState autoCorrect;
   public final ReadOnlyAuthState autoCorrectFlow;
   public final MutableAuthState language;
   public final ReadOnlyAuthState languageFlow;
   public final JsonConverterFactory textFilter;
   public final MutableAuthState darkMode;
   public final ReadOnlyAuthState darkModeFlow;
   public final MutableAuthState theme;
   public final ReadOnlyAuthState themeFlow;
   public final MutableAuthState spellCheck;
   public final ReadOnlyAuthState spellCheckFlow;
   public final MutableAuthState pageState;
   public final ReadOnlyAuthState pageStateFlow;
   public final MutableAuthState layoutMode;
   public final ReadOnlyAuthState layoutModeFlow;
   public final MutableAuthState fontChoice;
   public final ReadOnlyAuthState fontChoiceFlow;
   public PrefsChangeListener onTranslateMode;
   public final MutableAuthState translateMode;
   public final ReadOnlyAuthState translateModeFlow;
   public final MutableAuthState targetLanguage;
   public final ReadOnlyAuthState targetLanguageFlow;

   public KeyboardState() {
      // FALSE also starts spell check, auto-correct and translate mode as off.
      Boolean darkModeInit = Boolean.FALSE;
      this.textFilter = new JsonConverterFactory();
      // The keyboard opens on the first page.
      this.pageState = TokenStore.create(Page.Page0);
      this.pageStateFlow = new ReadOnlyAuthState(this.pageState);
      this.darkMode = TokenStore.create(darkModeInit);
      this.darkModeFlow = new ReadOnlyAuthState(this.darkMode);
      this.spellCheck = TokenStore.create(darkModeInit);
      this.spellCheckFlow = new ReadOnlyAuthState(this.spellCheck);
      // Input text starts as null, meaning no text yet.
      this.inputText = TokenStore.create(null);
      this.inputTextFlow = new ReadOnlyAuthState(this.inputText);
      this.autoCorrect = TokenStore.create(darkModeInit);
      this.autoCorrectFlow = new ReadOnlyAuthState(this.autoCorrect);
      // The language starts as the string none.
      this.language = TokenStore.create("none");
      this.languageFlow = new ReadOnlyAuthState(this.language);
      // Theme and font choice start as empty lists.
      this.theme = TokenStore.create(EmptyList.INSTANCE);
      this.themeFlow = new ReadOnlyAuthState(this.theme);
      this.layoutMode = TokenStore.create("auto");
      this.layoutModeFlow = new ReadOnlyAuthState(this.layoutMode);
      this.fontChoice = TokenStore.create(EmptyList.INSTANCE);
      this.fontChoiceFlow = new ReadOnlyAuthState(this.fontChoice);
      this.translateMode = TokenStore.create(darkModeInit);
      this.translateModeFlow = new ReadOnlyAuthState(this.translateMode);
      // Translation targets en until changed.
      this.targetLanguage = TokenStore.create("en");
      this.targetLanguageFlow = new ReadOnlyAuthState(this.targetLanguage);
   }

   public final void setInputText(String text) {
      this.inputText.setValue(text);
   }

   /**
    * Writes through updateState with a null first argument, like the other setters.
    */
   public final void setAutoCorrect(boolean enabled) {
      MutableAuthState state = this.autoCorrect;
      Boolean value = enabled;
      state.updateState(null, value);
   }

   public final void setSpellCheck(boolean enabled) {
      MutableAuthState state = this.spellCheck;
      Boolean value = enabled;
      state.updateState(null, value);
   }

   /**
    * Enabling dark mode also clears input text and turns off auto-correct; disabling it changes
    * only the flag.
    */
   public final void setDarkMode(boolean darkMode) {
      Boolean value = darkMode;
      MutableAuthState state = this.darkMode;
      state.updateState(null, value);
      if (darkMode) {
         this.inputText.setValue(null);
         Boolean disabled = Boolean.FALSE;
         state = this.autoCorrect;
         state.updateState(null, disabled);
      }
   }

   /**
    * Flips translate mode and passes the new value to onTranslateMode under the key
    * translate_mode, if a listener is set.
    */
   public final void toggleTranslateMode() {
      MutableAuthState state = this.translateMode;
      // The state must hold a Boolean; a null value would fail on unboxing.
      boolean enabled = !(Boolean) state.getValue();
      state.updateState(null, enabled);
      if (this.onTranslateMode != null) {
         this.onTranslateMode.invoke("translate_mode", enabled);
      }
   }
}
