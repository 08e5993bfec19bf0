/*
 * Renders one of five composable bodies chosen by kind: a pill label, an account text button, a
 * dictionary row, a snippet row, or a theme wrapper. Each branch reads payload and state as the
 * types it needs. Each branch runs in the same order: a skip check, an optional trace start, a
 * remembered click handler inside a replace group where one is needed, the call that emits UI,
 * then the trace end. Click handlers are kept in the composer's remembered slot and rebuilt only
 * when the bound object instance changes, so a recomposition with the same object reuses one
 * handler.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package keyboard

import O.G2_2
import O.I1
import O.S0_2
import O.U_2
import O.W_2
import midatix.AccountMidaTix
import midatix.AccountViewModel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.zenmenia.core.data.db.entity.DictionaryEntryEntity
import app.zenmenia.core.data.db.entity.SnippetEntity
import dictionary.DictionaryUi
import entries.EntryActionLambda
import app.zenmenia.core.model.Language as ProfileFormat
import snippets.SnippetUi
import theme.ThemeTypography
import java.util.Locale

/**
 * Composable content selected by [kind]: pill label, account text button,
 * dictionary row, snippet row and the theme wrapper.
 */
class ScreenContentLambda(
    val kind: Int,
    val payload: Any?,
    val state: Any?,
) : (Composer, Int) -> Unit {
    /**
     * Casts rely on kind matching the payload and state types given by the creator; a mismatch
     * throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When the low two bits of changed equal 2, no argument changed, so a skipping
                // composer skips the whole group and the previous output stays.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1275842516,
                            changed,
                            -1,
                            "app.zenmenia.keyboard.ui.PillsStrip.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KeyboardView.kt:416)",
                        )
                    }
                    // Locale.ROOT keeps case mapping independent of the device locale; payload
                    // "en" becomes "EN", shown as "EN — " followed by the name of the
                    // ProfileFormat in state.
                    val upper = (payload as String).uppercase(Locale.ROOT)
                    G2_2.b(
                        upper + " \u2014 " + (state as ProfileFormat).name,
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1529200886,
                            changed,
                            -1,
                            "app.zenmenia.ui.screens.account.AccountScreen.<anonymous> (AccountScreen.kt:181)",
                        )
                    }
                    // The replace group wraps the remembered slot so the handler lookup stays at a
                    // stable position across recompositions; every start must be paired with its
                    // end.
                    composer.startReplaceGroup(1751375034)
                    val viewModel = payload as AccountViewModel
                    val changedInstance = composer.changedInstance(viewModel)
                    var onClick = composer.rememberedValue()
                    // Composer.Empty marks a slot never written, so the first composition always
                    // builds the handler; after that it is rebuilt only when the view model
                    // instance changes.
                    if (changedInstance || onClick === Composer.Empty) {
                        onClick = ScreenActionLambda(2, viewModel, state as MutableState<*>)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -561618718,
                            0,
                            -1,
                            "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)",
                        )
                    }
                    // The nested trace pair around this read brackets only the colour-scheme
                    // lookup; its end must come before the outer trace end.
                    val colorScheme = composer.consume(W_2.a) as U_2
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // The remembered handler is the first argument; the colour value is derived
                    // from colorScheme.w through O.x.f before the call.
                    I1.j(
                        onClick as () -> Unit,
                        null,
                        false,
                        null,
                        O.x.f(colorScheme.w, composer, 0),
                        null,
                        null,
                        null,
                        null,
                        AccountMidaTix.lambda11,
                        composer,
                        805306368,
                        494,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            2 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -24582944,
                            changed,
                            -1,
                            "app.zenmenia.ui.screens.dictionary.DictionaryScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DictionaryScreen.kt:86)",
                        )
                    }
                    composer.startReplaceGroup(1649792425)
                    val entity = payload as DictionaryEntryEntity
                    val changedInstance = composer.changedInstance(entity)
                    var onClick = composer.rememberedValue()
                    if (changedInstance || onClick === Composer.Empty) {
                        // This uses the same remembered-handler pattern as the account branch,
                        // keyed on the dictionary entry instance; the handler captures the state
                        // along with the entry.
                        onClick = EntryActionLambda(4, entity, state as MutableState<*>)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    // The row receives the entity and the stable handler, so rows whose entity is
                    // unchanged keep the same click lambda.
                    DictionaryUi.entryRow(entity, onClick as () -> Unit, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            3 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2122883714,
                            changed,
                            -1,
                            "app.zenmenia.ui.screens.snippets.SnippetsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SnippetsScreen.kt:87)",
                        )
                    }
                    composer.startReplaceGroup(-1699202613)
                    val entity = payload as SnippetEntity
                    val changedInstance = composer.changedInstance(entity)
                    var onClick = composer.rememberedValue()
                    if (changedInstance || onClick === Composer.Empty) {
                        // Here kind 7 of EntryActionLambda is built with a SnippetEntity, while
                        // the dictionary branch uses kind 4 with a DictionaryEntryEntity.
                        onClick = EntryActionLambda(7, entity, state as MutableState<*>)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    SnippetUi.snippetRow(entity, onClick as () -> Unit, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                // Every value of kind outside 0 to 3, including negatives, falls through to the
                // theme wrapper.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -596537297,
                            changed,
                            -1,
                            "app.zenmenia.ui.theme.ZenmeniaTheme.<anonymous> (Theme.kt:121)",
                        )
                    }
                    val typography = ThemeTypography.typography
                    // payload supplies the U_2 value and state supplies the inner composable
                    // content, with the shared typography between them; 0x180 is passed unchanged
                    // as the flags argument.
                    S0_2.a(payload as U_2, null, typography, state as ComposableLambda, composer, 0x180)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}
