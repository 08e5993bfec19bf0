/*
 * Runs the keyboard as an input method whose Compose view needs the lifecycle, view-model and
 * saved-state owners that an activity would normally give, so the service provides all three
 * itself and moves its lifecycle on create, bind, unbind and destroy. Each time input starts,
 * settings are read from the shared preferences into KeyboardState, and keyboard changes are
 * written back. Dictation goes from startDictation (recording) to stopDictation or retryDictation
 * (processing in a coroutine), and cancelDictation can end it from either phase. The darkMode flag
 * marks recording and spellCheck marks processing, and hiding the view cancels either.
 */
package app.zenmenia.keyboard

import android.content.Intent
import android.inputmethodservice.InputMethodService
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.settings.KeyboardSyncPreferences
import app.zenmenia.MainActivity
import audio.recording.DictationContentLambda
import audio.recording.DictationController
import audio.recording.PrefsChangeListener
import audio.recording.retryTranscription
import audio.recording.stopDictationAndCommit
import com.google.gson.reflect.TypeToken
import keyboard.KeyboardState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ZenmeniaInputMethodService : InputMethodService(), LifecycleOwner,
                                ViewModelStoreOwner, SavedStateRegistryOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    private val _viewModelStore = ViewModelStore()
    override val viewModelStore: ViewModelStore
        get() = _viewModelStore

    private val savedStateRegistryController = SavedStateRegistryController.create(this)
    override val savedStateRegistry: SavedStateRegistry
        get() = savedStateRegistryController.savedStateRegistry

    /**
     * SupervisorJob keeps one failed dictation coroutine from cancelling the scope, so later
     * launches still run.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val keyboardState = KeyboardState()

    private lateinit var keyboardSharedPrefs: KeyboardSyncPreferences
    internal lateinit var dictationController: DictationController

    /**
     * Caret offset used by adjustCursor; onUpdateSelection keeps it in step with the editor.
     */
    private var selectionStart = 0
    /**
     * Audio kept for retryDictation, which does nothing while this is null.
     */
    internal var pendingAudio: ByteArray? = null
    // Foreground coroutine for an in-flight dictation, tracked so it can be cancelled.
    private var dictationJob: Job? = null

    override fun onCreate() {
        super.onCreate()
        // Restore runs before ON_CREATE is dispatched, while the lifecycle is still in its initial
        // state, as the saved-state controller requires.
        savedStateRegistryController.performRestore(null)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        keyboardSharedPrefs = KeyboardSyncPreferences(applicationContext)
        dictationController = DictationController(applicationContext)
    }

    override fun onCreateInputView(): View {
        // The window's decor view may be null; when it is present it gets the same owners as the
        // ComposeView.
        window?.window?.decorView?.let { decorView ->
            decorView.setViewTreeLifecycleOwner(this)
            decorView.setViewTreeViewModelStoreOwner(this)
            decorView.setViewTreeSavedStateRegistryOwner(this)
        }

        // Each setting changed on the keyboard is saved under its own key; the app's settings listen for them.
        keyboardState.onTranslateMode = PrefsChangeListener { key, value ->
            val editor = keyboardSharedPrefs.prefs.edit()
            // Values that are not Boolean are stored as their toString, so an Int 3 is saved as
            // "3".
            if (value is Boolean) editor.putBoolean(key, value) else editor.putString(key, value.toString())
            editor.apply()
        }

        return ComposeView(this).also { view ->
            // The input view lives outside an activity, so the tree owners are set by hand.
            view.setViewTreeLifecycleOwner(this)
            view.setViewTreeViewModelStoreOwner(this)
            view.setViewTreeSavedStateRegistryOwner(this)
            view.setContent {
                KeyboardScreen()
            }
        }
    }

    override fun onStartInputView(info: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(info, restarting)
        // Reset here and corrected by onUpdateSelection once the editor reports its selection.
        selectionStart = 0
        val prefs = keyboardSharedPrefs.prefs
        // A stored "uk, ,en" becomes [uk, en]; a stored empty string becomes an empty list, so the
        // layout mode below falls back to "auto".
        val langSetting = prefs.getString("selected_languages", "uk,en")?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: listOf("uk", "en")
        keyboardState.language.value = prefs.getString("tone_id", "none") ?: "none"
        keyboardState.layoutMode.value = langSetting.firstOrNull() ?: "auto"
        keyboardState.translateMode.value = prefs.getBoolean("translate_mode", false)
        keyboardState.targetLanguage.value = prefs.getString("target_language", "en") ?: "en"
        keyboardState.fontChoice.value = langSetting

        val cachedJson = prefs.getString("cached_tones_json", null)
        if (!cachedJson.isNullOrBlank()) {
            try {
                // The TypeToken keeps the generic List<KeyboardTone> type, which textFilter needs
                // to parse the cached JSON.
                val type = object : TypeToken<List<KeyboardTone>>() {}.type
                val tones: List<KeyboardTone> = keyboardState.textFilter.fromJson(cachedJson, type)
                keyboardState.theme.value = tones.map { it.id }
            } catch (e: Exception) {
                // A bad cache is only logged, and the theme keeps its earlier value.
                Log.w("KeyboardVM", "Failed to parse cached tones JSON", e)
            }
        }

        // On a new input field, any audio kept from the last field is dropped, so retry cannot
        // send it here.
        if (!restarting) {
            pendingAudio = null
            keyboardState.setAutoCorrect(false)
        }
    }

    /** The keyboard's view: [DictationContentLambda] kind 0 draws it with this service's handlers. */
    @Composable
    private fun KeyboardScreen() = DictationContentLambda(this, 0)()

    /** The top bar's settings button: opens the companion app. */
    fun openMainApp() {
        startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The mic button: starts recording; the overlay shows until it is finished or closed. */
    fun startDictation() {
        // The recording flag is set only when the controller reports that recording started.
        if (dictationController.startRecording()) keyboardState.setDarkMode(true)
    }

    /** The overlay's finish: the recording is transcribed and committed while "Processing…" shows. */
    fun stopDictation() {
        keyboardState.setDarkMode(false)
        keyboardState.setSpellCheck(true)
        // The job is stored so cancelDictation can cancel it while it is still processing.
        dictationJob = scope.launch { stopDictationAndCommit(this@ZenmeniaInputMethodService) }
    }

    /** The retry button: the kept audio is transcribed again. */
    fun retryDictation() {
        val audio = pendingAudio ?: return
        keyboardState.setSpellCheck(true)
        dictationJob = scope.launch { retryTranscription(this@ZenmeniaInputMethodService, audio) }
    }

    private var cursorDrag = 0f

    /** The space bar's drag: every 16 px of [dx] moves the cursor by one character. */
    fun adjustCursor(dx: Float) {
        cursorDrag += dx
        // toInt truncates toward zero: a drag of 40 gives 2 steps and leaves 8, and a drag of -20
        // gives -1 and leaves -4.
        val steps = (cursorDrag / 16f).toInt()
        // With no connection the drag is still added up and is used on a later call.
        val ic = currentInputConnection ?: return
        if (steps == 0) return
        cursorDrag -= steps * 16f
        // The length of the text before the cursor is taken as the caret offset for the clamp
        // below.
        val before = ic.getTextBeforeCursor(Int.MAX_VALUE / 2, 0)?.length ?: 0
        val after = ic.getTextAfterCursor(Int.MAX_VALUE / 2, 0)?.length ?: 0
        // If before is 5, after is 3 and steps is -8, the sum -3 is clamped to 0, the start of the
        // text.
        selectionStart = (before + steps).coerceIn(0, before + after)
        ic.setSelection(selectionStart, selectionStart)
    }

    /**
     * Abort an in-flight dictation: cancels the foreground job, stops the
     * dictation controller and resets the recording and processing state.
     */
    fun cancelDictation() {
        Log.i("ZenmeniaIME", "cancelDictation: discarding in-flight recording")
        dictationJob?.cancel()
        dictationJob = null
        // Also runs after recording has ended, when only processing is in flight.
        dictationController.stopRecording()
        keyboardState.setDarkMode(false)
        keyboardState.setSpellCheck(false)
    }

    override fun onFinishInputView(finishingInput: Boolean) {
        super.onFinishInputView(finishingInput)
        // Cancel a recording or processing still in flight when the input view is hidden.
        if (keyboardState.darkMode.value || keyboardState.spellCheck.value) {
            cancelDictation()
        }
    }

    override fun onUpdateSelection(
        oldSelStart: Int, oldSelEnd: Int,
        newSelStart: Int, newSelEnd: Int,
        candidatesStart: Int, candidatesEnd: Int,
    ) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd)
        selectionStart = newSelStart
    }


    override fun onBindInput() {
        super.onBindInput()
        // Binding moves the lifecycle to RESUMED, so lifecycle-aware observers in the view only
        // run while input is bound.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onUnbindInput() {
        super.onUnbindInput()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    override fun onDestroy() {
        // ON_DESTROY is dispatched before the view models are cleared; cancelling the scope also
        // cancels any dictation job still running in it.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        _viewModelStore.clear()
        scope.cancel()
        super.onDestroy()
    }

}
