/*
 * Runs one of six click actions chosen by kind, casting owner, value and state to the types that
 * action needs. The settings actions update KeyboardState fields and report the new value under a
 * key through its onTranslateMode callback. The other actions launch coroutines or invoke a
 * callback, then reset a MutableState.
 */
package keyboard

import midatix.AccountViewModel
import midatix.RevokeDeviceJob
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.zenmenia.core.network.DeviceResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.zenmenia.onboarding.SignInWithGoogleContinuation
import app.zenmenia.onboarding.OnboardingViewModel
import app.zenmenia.core.model.Language as ProfileFormat

/**
 * Click actions selected by [kind]:
 *  - 0: switch to the next tone option
 *  - 1: put a language first in the selected languages
 *  - 2: launch [RevokeDeviceJob] for a device and clear [state]
 *  - 3: launch [SignInWithGoogleContinuation]
 *  - 4, 5: pass [value] to the callback in [owner] and reset [state] to false
 */
class SettingsActionLambda(
    val owner: Any?,
    val value: Any?,
    val state: Any?,
    val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val storedTone = (state as State<*>).value as String
                val languages = value as List<*>
                // With no languages, the cycle is just "none" plus the stored tone, unless the
                // stored tone is also "none"; otherwise "none" is prepended to the languages.
                val options: List<String> = if (languages.isEmpty()) {
                    if (storedTone == "none") {
                        listOf("none")
                    } else {
                        listOf("none", storedTone)
                    }
                } else {
                    val mapped = ArrayList<String>(languages.size)
                    val iterator = languages.iterator()
                    while (iterator.hasNext()) {
                        mapped.add(iterator.next() as String)
                    }
                    listOf("none") + mapped
                }
                val keyboardState = owner as KeyboardState
                if (options.isNotEmpty()) {
                    val toneState = keyboardState.language
                    val currentTone = toneState.value
                    var index = options.indexOf(currentTone)
                    // An unknown current tone is treated as index 0, so after the increment it
                    // moves to options[1]. For example, with options [none, a, b] and current tone
                    // b, the index is 2, and 3 % 3 = 0 gives none.
                    if (index < 0) {
                        index = 0
                    }
                    index++
                    val newTone = options.getOrNull(index % options.size)
                    // With a single option the modulo returns the same tone, so nothing is written
                    // or reported.
                    if (newTone != null && newTone != currentTone) {
                        toneState.value = newTone
                        keyboardState.onTranslateMode?.invoke("tone_id", newTone)
                    }
                }
            }
            1 -> {
                val keyboardState = owner as KeyboardState
                val selectedLang = value as String
                keyboardState.layoutMode.value = selectedLang
                val languagesState = keyboardState.fontChoice
                val others = ArrayList<String>()
                // Every copy of the selected language is dropped, then the language is put first:
                // [de, en, fr] with fr selected gives fr,de,en.
                for (elem in languagesState.value as List<*>) {
                    val lang = elem as String
                    if (lang != selectedLang) {
                        others.add(lang)
                    }
                }
                val joined = (listOf(selectedLang) + others).joinToString(",")
                languagesState.value = listOf(selectedLang) + others
                keyboardState.onTranslateMode?.invoke("selected_languages", joined)
                (state as MutableState<Boolean>).value = false
            }
            2 -> {
                val deviceId = (value as DeviceResponse).id
                val viewModel = owner as AccountViewModel
                // The state is cleared right after launching, without waiting for the revoke job
                // to finish.
                viewModel.viewModelScope.launch { RevokeDeviceJob(viewModel, deviceId)() }
                (state as MutableState<Any?>).value = null
            }
            3 -> {
                // The job is launched on the owner scope, so its lifetime follows that scope.
                val job = SignInWithGoogleContinuation(value as OnboardingViewModel, state as Context)
                (owner as CoroutineScope).launch(block = job)
            }
            // Kinds 4 and 5 differ only in the callback's parameter type; any kind outside 0 to 4,
            // even a negative one, takes the else branch.
            4 -> {
                (owner as (String) -> Unit).invoke(value as String)
                (state as MutableState<Boolean>).value = false
            }
            else -> {
                (owner as (ProfileFormat) -> Unit).invoke(value as ProfileFormat)
                (state as MutableState<Boolean>).value = false
            }
        }
    }
}
