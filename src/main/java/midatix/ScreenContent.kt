/*
 * Supplies the padded body of two screens as a single Compose lambda that receives the scaffold's
 * inner padding. Kind 0 builds an account list, and kind 1 builds a scrolling column of settings
 * sections. The nine shared fields hold different values per kind, filled in by the matching
 * constructor. invoke casts them back to the types that constructor stored, so a field must only
 * be read in the branch of its own kind. Both branches first compare the padding and may skip,
 * then remember callbacks keyed on captured states or the view model so that children receive
 * stable lambda instances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package midatix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.c_2
import layout.BoxMeasurePolicies.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import F5.d_2.b as LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import bridge.ScrollKt.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import callbacks.BoundCallback
import material.Dividers
import app.zenmenia.core.model.Language
import reference.BoundFunctionReference
import settings.SettingsActionReference
import app.zenmenia.settings.SettingsScreenKt
import app.zenmenia.settings.SettingsViewModel

// Scaffold content of the account screen (kind 0) and of the settings screen (kind 1).
// Each field holds a different captured value depending on the kind.
class ScreenContent : Function3<PaddingValues, Composer, Int, Unit> {
    /**
     * Only the constructors set this: 0 for the account screen and 1 for settings. invoke treats
     * every value other than 0 as settings.
     */
    val kind: Int
    /**
     * Kind 0 stores the triggerSync state here. Kind 1 stores the selected language set passed to
     * languageSection.
     */
    val syncOrLanguages: State<*>
    /**
     * Kind 0 stores the signOutConfirm state here. Kind 1 stores the tone string state.
     */
    val signOutOrTone: State<*>
    /**
     * Kind 0 stores the onAction lambda here. Kind 1 stores the SettingsViewModel that every
     * settings callback is bound to.
     */
    val actionOrViewModel: Any
    /**
     * Kind 0 stores the showDeleteConfirm list state here. Kind 1 stores the tone options list
     * state.
     */
    val deleteOrToneOptions: State<*>
    /**
     * Kind 0 stores the AccountViewModel here and kind 1 the translate mode state, which is why
     * the field is typed Any.
     */
    val viewModelOrTranslateMode: Any
    /**
     * Kind 0 stores startSignIn here. Kind 1 stores the target language state.
     */
    val signInOrTargetLanguage: State<*>
    /**
     * Kind 0 stores watchDictionary here. Kind 1 stores the app language state.
     */
    val dictionaryOrAppLanguage: State<*>
    /**
     * Kind 0 stores fatalError here. Kind 1 stores the session timeout minutes state.
     */
    val errorOrSessionTimeout: State<*>

    /**
     * The account constructor keeps onAction in actionOrViewModel and the view model in
     * viewModelOrTranslateMode. The remaining arguments go into the field whose kind 0 meaning
     * matches them.
     */
    constructor(
        viewModel: AccountViewModel,
        startSignIn: MutableState<Boolean>,
        watchDictionary: MutableState<*>,
        fatalError: MutableState<Boolean>,
        triggerSync: State<*>,
        signOutConfirm: State<*>,
        showDeleteConfirm: State<List<*>>,
        onAction: () -> Unit,
    ) {
        kind = 0
        syncOrLanguages = triggerSync
        signOutOrTone = signOutConfirm
        actionOrViewModel = onAction
        deleteOrToneOptions = showDeleteConfirm
        viewModelOrTranslateMode = viewModel
        signInOrTargetLanguage = startSignIn
        dictionaryOrAppLanguage = watchDictionary
        errorOrSessionTimeout = fatalError
    }

    /**
     * The settings constructor puts the view model in actionOrViewModel, the opposite field from
     * the account layout. The translate mode state goes into viewModelOrTranslateMode.
     */
    constructor(
        state: State<Set<*>>,
        viewModel: SettingsViewModel,
        tone: State<String?>,
        toneOptions: State<List<*>?>,
        translateMode: State<Boolean?>,
        targetLanguage: State<Language?>,
        appLanguage: State<String?>,
        sessionTimeoutMinutes: State<Int?>,
    ) {
        kind = 1
        syncOrLanguages = state
        actionOrViewModel = viewModel
        signOutOrTone = tone
        deleteOrToneOptions = toneOptions
        viewModelOrTranslateMode = translateMode
        signInOrTargetLanguage = targetLanguage
        dictionaryOrAppLanguage = appLanguage
        errorOrSessionTimeout = sessionTimeoutMinutes
    }

    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        if (kind == 0) {
            var dirty = changed
            // When the padding bits (mask 6) are unset, the composer compares innerPadding with
            // its last value and marks 4 for changed or 2 for equal. For example, changed = 16
            // becomes 18 if the padding is equal and 20 if it differs.
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.changed(innerPadding)) {
                    4
                } else {
                    2
                }
            }
            // The body is skipped when dirty masked with 19 equals 18 and the composer allows
            // skipping. With dirty = 18 it skips, while with 20 the masked value is 16 and the
            // body runs.
            if ((dirty and 19) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    2144918949,
                    dirty,
                    -1,
                    "app.zenmenia.ui.screens.account.AccountScreen.<anonymous> (AccountScreen.kt:99)"
                )
            }
            // The scaffold's inner padding is applied to the list itself. The 16 dp below is
            // content padding inside the list.
            val modifier: Modifier = c_2.b.padding(innerPadding)
            val contentPadding: PaddingValues = PaddingValues(16.dp)
            val verticalArrangement: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(16.dp)
            // The list builder is rebuilt only when triggerSync, signOutConfirm, onAction,
            // showDeleteConfirm or the view model instance changes. startSignIn, watchDictionary
            // and fatalError are captured but not compared, so a new instance of only those keeps
            // the old builder.
            composer.startReplaceGroup(1751293693)
            val onAction = actionOrViewModel as () -> Unit
            val viewModel = viewModelOrTranslateMode as AccountViewModel
            // The non-short-circuit or makes every changed call run, so each comparison uses its
            // slot on every pass and the slot order stays fixed.
            val changedInstance_ = composer.changed(syncOrLanguages) or composer.changed(signOutOrTone) or composer.changed(
                onAction
            ) or composer.changed(deleteOrToneOptions) or composer.changedInstance(viewModel)
            var rememberedValue = composer.rememberedValue()
            if (changedInstance_ || rememberedValue === Composer.Empty) {
                // Every captured value goes into LazyListContent. The casts restore the
                // MutableState and list types that the account constructor stored.
                rememberedValue = LazyListContent(
                    viewModel,
                    signInOrTargetLanguage as MutableState<Boolean>,
                    dictionaryOrAppLanguage as MutableState<*>,
                    errorOrSessionTimeout as MutableState<*>,
                    syncOrLanguages,
                    signOutOrTone,
                    deleteOrToneOptions as State<List<*>>,
                    onAction
                )
                composer.updateRememberedValue(rememberedValue)
            }
            val rememberedValue2 = rememberedValue as LazyListScope.() -> Unit
            composer.endReplaceGroup()
            // The padded modifier, the 16 dp content padding, the 16 dp spacing and the remembered
            // builder are all handed to LazyColumn.
            LazyColumn(modifier, null, contentPadding, false, verticalArrangement, null, null, false, rememberedValue2, composer, 24960)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            var dirty = changed
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.changed(innerPadding)) {
                    4
                } else {
                    2
                }
            }
            // This uses the same skip rule as the account branch, traced under its own key.
            if ((dirty and 19) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    -474802591,
                    dirty,
                    -1,
                    "app.zenmenia.ui.screens.settings.SettingsScreen.<anonymous> (SettingsScreen.kt:77)"
                )
            }
            // Order matters here. The inner padding sits outside the scroll area and stays fixed,
            // while the 16 dp padding comes after verticalScroll and so scrolls with the content.
            val modifier: Modifier =
                c_2.b.padding(innerPadding).verticalScroll(rememberScrollState(composer)).padding(16.dp)
            val verticalArrangement: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(16.dp)
            val measurePolicy: MeasurePolicy = columnMeasurePolicy(verticalArrangement, Alignment.Start, composer, 6)
            val compositeKeyHash: Int = composer.compoundKeyHash
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val composition: Modifier = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            // This opens the column node that endNode closes after the session section. All five
            // sections become its children in call order.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // Stores the key hash on the node only when it is new or has changed.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            updater.set(composition, ComposeUiNode.SetModifier)
            // Reading state.value during composition makes this scope recompose whenever the
            // language set changes.
            val state = syncOrLanguages
            val selectedLanguages = state.value as Set<*>?
            composer.startReplaceGroup(1734545985)
            val viewModel = actionOrViewModel as SettingsViewModel
            // BoundCallback captures both the state and the view model, so it is rebuilt when
            // either instance changes.
            val changedInstance_ =
                composer.changed(state) or composer.changedInstance(viewModel)
            var rememberedValue = composer.rememberedValue()
            if (changedInstance_ || rememberedValue === Composer.Empty) {
                rememberedValue = BoundCallback(4, viewModel, state)
                composer.updateRememberedValue(rememberedValue)
            }
            val rememberedValue2 = rememberedValue as (Any?) -> Unit
            composer.endReplaceGroup()
            SettingsScreenKt.languageSection(selectedLanguages, rememberedValue2, composer, 0)
            // Dividers go between the sections, giving four dividers for five sections.
            Dividers.divider(null, 0.0f, 0L, composer, 0, 7)
            val tone = signOutOrTone.value as String?
            val options = deleteOrToneOptions.value as List<*>?
            composer.startReplaceGroup(1734563442)
            // Each view model callback below is keyed only on the view model instance. The
            // sections therefore keep receiving the same lambda while the view model stays the
            // same.
            val changedInstance2 = composer.changedInstance(viewModel)
            var rememberedValue3 = composer.rememberedValue()
            if (changedInstance2 || rememberedValue3 === Composer.Empty) {
                // This is a bound reference to SettingsViewModel.setTone, identified by its name
                // and signature string.
                rememberedValue3 = BoundFunctionReference(
                    1,
                    viewModel,
                    SettingsViewModel::class.java,
                    "setTone",
                    "setTone(Ljava/lang/String;)V",
                    0,
                    3,
                )
                composer.updateRememberedValue(rememberedValue3)
            }
            composer.endReplaceGroup()
            // The remembered value is cast to a String callback at the call site. The tone and the
            // options are passed to toneSection as nullable values.
            SettingsScreenKt.toneSection(tone, options, rememberedValue3 as (String) -> Unit, composer, 0)
            Dividers.divider(null, 0.0f, 0L, composer, 0, 7)
            // Unlike the other reads, this cast is to a non-null Boolean, so a null translate mode
            // value throws here.
            val enabled: Boolean = (viewModelOrTranslateMode as State<*>).value as Boolean
            composer.startReplaceGroup(1734570971)
            val changedInstance3 = composer.changedInstance(viewModel)
            var rememberedValue4 = composer.rememberedValue()
            if (changedInstance3 || rememberedValue4 === Composer.Empty) {
                rememberedValue4 = BoundFunctionReference(
                    1,
                    viewModel,
                    SettingsViewModel::class.java,
                    "setTranslateMode",
                    "setTranslateMode(Z)V",
                    0,
                    4,
                )
                composer.updateRememberedValue(rememberedValue4)
            }
            composer.endReplaceGroup()
            // The target language is nullable. The setTranslateMode and setTargetLanguage
            // callbacks are handed to translateSection together.
            val selected = signInOrTargetLanguage.value as Language?
            composer.startReplaceGroup(1734573244)
            val changedInstance4 = composer.changedInstance(viewModel)
            var rememberedValue5 = composer.rememberedValue()
            if (changedInstance4 || rememberedValue5 === Composer.Empty) {
                rememberedValue5 = BoundFunctionReference(
                    1,
                    viewModel,
                    SettingsViewModel::class.java,
                    "setTargetLanguage",
                    "setTargetLanguage(Lapp/zenmenia/core/model/Language;)V",
                    0,
                    5,
                )
                composer.updateRememberedValue(rememberedValue5)
            }
            composer.endReplaceGroup()
            SettingsScreenKt.translateSection(
                enabled,
                selected,
                rememberedValue4 as (Boolean) -> Unit,
                rememberedValue5 as (Language) -> Unit,
                composer,
                0
            )
            Dividers.divider(null, 0.0f, 0L, composer, 0, 7)
            // The app language is read as a nullable String and paired with a setAppLanguage
            // reference.
            val appLanguage = dictionaryOrAppLanguage.value as String?
            composer.startReplaceGroup(1734579417)
            val changedInstance5 = composer.changedInstance(viewModel)
            var rememberedValue6 = composer.rememberedValue()
            if (changedInstance5 || rememberedValue6 === Composer.Empty) {
                rememberedValue6 = BoundFunctionReference(
                    1,
                    viewModel,
                    SettingsViewModel::class.java,
                    "setAppLanguage",
                    "setAppLanguage(Ljava/lang/String;)V",
                    0,
                    6,
                )
                composer.updateRememberedValue(rememberedValue6)
            }
            composer.endReplaceGroup()
            SettingsScreenKt.appLanguageSection(appLanguage, rememberedValue6 as (String) -> Unit, composer, 0)
            Dividers.divider(null, 0.0f, 0L, composer, 0, 7)
            // The minutes are a nullable Int, and the session section gets both a setter and a
            // clear action.
            val minutes = errorOrSessionTimeout.value as Int?
            composer.startReplaceGroup(1734585667)
            val changedInstance6 = composer.changedInstance(viewModel)
            var rememberedValue7 = composer.rememberedValue()
            if (changedInstance6 || rememberedValue7 === Composer.Empty) {
                rememberedValue7 = BoundFunctionReference(
                    1,
                    viewModel,
                    SettingsViewModel::class.java,
                    "setSessionTimeoutMinutes",
                    "setSessionTimeoutMinutes(I)V",
                    0,
                    7,
                )
                composer.updateRememberedValue(rememberedValue7)
            }
            composer.endReplaceGroup()
            // The clear action is a zero-argument reference to clearSessionTimeoutMinutes. It is
            // built with SettingsActionReference rather than BoundFunctionReference.
            composer.startReplaceGroup(1734587973)
            val changedInstance7 = composer.changedInstance(viewModel)
            var rememberedValue8 = composer.rememberedValue()
            if (changedInstance7 || rememberedValue8 === Composer.Empty) {
                rememberedValue8 = SettingsActionReference(
                    0,
                    viewModel,
                    SettingsViewModel::class.java,
                    "clearSessionTimeoutMinutes",
                    "clearSessionTimeoutMinutes()V",
                    0,
                    0,
                )
                composer.updateRememberedValue(rememberedValue8)
            }
            composer.endReplaceGroup()
            SettingsScreenKt.sessionSection(
                minutes,
                rememberedValue7 as (Int) -> Unit,
                rememberedValue8 as () -> Unit,
                composer,
                0
            )
            // This closes the settings column after the last section and must pair with the
            // startReusableNode above.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
