/*
 * Supplies the two composable bodies the dashboard builds from one view model and one observed
 * state: a period selector list item, and the body placed inside the given PaddingValues. Argument
 * order at construction fixes which body runs. invoke then receives the scope, the Composer and
 * the changed-flags integer. Both bodies read uiState.value during composition, so a new state
 * value reaches them on the next recomposition. Both also cache a callback or content lambda in
 * the composer, keyed on the view model or the state. Replace groups, the node and trace sections
 * open and close in matched pairs on every path.
 */
package app.zenmenia.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.PaddingValues
import bridge.BoxScopeInstance
import bridge.DashboardScreenKt
import bridge.PaddingKt
import bridge.SizeKt
import bridge.ComposablesKt
import androidx.compose.runtime.Composer
import bridge.ComposerKt
import androidx.compose.runtime.State
import bridge.Updater
import kotlin.reflect.KFunction1
import screens.LazyContentLambda

// Dashboard content lambdas: id 0 is the period selector item, id 1 the scaffold body.
class DashboardLambda : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Set only by the constructors, to 0 or 1; invoke switches on it, and 1 reaches the else
     * branch.
     */
    @JvmField
    val id: Int

    @JvmField
    val viewModel: DashboardViewModel

    @JvmField
    val uiState: State<DashboardState>

    /**
     * Passing the view model first selects id 0, the period selector; the two constructors differ
     * only in parameter order.
     */
    constructor(viewModel: DashboardViewModel, uiState: State<DashboardState>) {
        id = 0
        this.viewModel = viewModel
        this.uiState = uiState
    }

    /**
     * Passing the state first selects id 1, the body that takes PaddingValues.
     */
    constructor(uiState: State<DashboardState>, viewModel: DashboardViewModel) {
        id = 1
        this.uiState = uiState
        this.viewModel = viewModel
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (id) {
            0 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The body is skipped only when the masked flags equal 16 and the composer allows
                // skipping. For example, changed 16 gives 16 and 17 = 16, so it may skip; changed
                // 17 gives 17, so it runs.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2062324095, changed, -1,
                            "app.zenmenia.ui.screens.dashboard.DashboardScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DashboardScreen.kt:95)")
                    }
                    val periods = DashboardScreenKt.periods
                    val period = uiState.value.period
                    composer.startReplaceGroup(-1149708035)
                    // changedInstance compares by reference, so a new view model object forces a
                    // fresh reference. Composer.Empty marks the first composition, when nothing is
                    // stored yet.
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var setPeriod = composer.rememberedValue()
                    if (viewModelChanged || setPeriod === Composer.Empty) {
                        // Caching the bound reference keeps the same callback object across
                        // recompositions, so periodSelector sees an unchanged argument while the
                        // view model stays the same.
                        setPeriod = viewModel::setPeriod
                        composer.updateRememberedValue(setPeriod)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onPeriodSelected = setPeriod as KFunction1<String, Unit>
                    composer.endReplaceGroup()
                    DashboardScreenKt.periodSelector(period, onPeriodSelected, composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            else -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When the incoming flags do not say whether paddingValues changed (mask 6 is
                // clear), the composer is asked, and 4 (changed) or 2 (same) is merged in.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                // Worked through: incoming 16 with unchanged padding becomes 18, and 18 and 19 =
                // 18, so the body may be skipped. With changed padding it becomes 20, and 20 and
                // 19 = 16, so the body runs.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(754401475, changed, -1,
                            "app.zenmenia.ui.screens.dashboard.DashboardScreen.<anonymous> (DashboardScreen.kt:81)")
                    }
                    val fillMaxSize = SizeKt.b
                    val boxModifier = PaddingKt.f(fillMaxSize, paddingValues)
                    val measurePolicy = z.q_2.e(R.b_2.d, false)
                    val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = R.a_2.d(composer, boxModifier)
                    val nodeFactory = q0.j_2.b
                    // The node is only emitted with an applier present; without one,
                    // invalidApplier is called before any node work.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // Opens the node that endNode closes after both content branches; everything
                    // emitted in between becomes its content.
                    composer.startReusableNode()
                    // A new node is created only while inserting; otherwise the existing one is
                    // reused, and only the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater.`constructor-impl`(composer)
                    Updater.`set-impl`(updater, measurePolicy, q0.j_2.f)
                    Updater.`set-impl`(updater, localMap, q0.j_2.e)
                    val setCompositeKeyHash = q0.j_2.g
                    // Store the key hash on a new node or when it changed
                    if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
                        e.d_2.u(compositeKeyHash, updater, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater.`set-impl`(updater, materializedModifier, q0.j_2.d)
                    val boxScope = BoxScopeInstance.a
                    // The loading content replaces the list only while loading with no stats yet,
                    // so stats already loaded stay visible during a reload.
                    if (uiState.value.isLoading && uiState.value.stats == null) {
                        // Each branch has its own replace group key, so switching between loading
                        // and content swaps the whole group instead of mixing slots.
                        composer.startReplaceGroup(-394327024)
                        O.G1_2.a(boxScope.a(R.b_2.h), 0L, 0.0f, 0L, 0, composer, 0, 30)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-394156152)
                        val horizontal = 16f
                        val vertical = 12f
                        // The 16 and 12 values are passed in the order horizontal, vertical,
                        // horizontal, vertical, and the same 16 goes to the arrangement.
                        val contentPadding = z.b0_2(horizontal, vertical, horizontal, vertical)
                        val arrangement = z.m_2.g(horizontal)
                        composer.startReplaceGroup(680030116)
                        // Using or instead of || runs both checks on every pass, keeping the
                        // composer's stored comparison values in step. The content lambda is
                        // rebuilt when the state object or the view model instance changes.
                        val inputsChanged = composer.changed(uiState) or composer.changedInstance(viewModel)
                        var content = composer.rememberedValue()
                        if (inputsChanged || content === Composer.Empty) {
                            content = LazyContentLambda(1, viewModel, uiState)
                            composer.updateRememberedValue(content)
                        }
                        composer.endReplaceGroup()
                        F5.d_2.b(fillMaxSize, null, contentPadding, false, arrangement, null, null, false,
                            content as Function1<*, *>, composer, 24966)
                        // Closes the group opened for the content branch; the inner group for the
                        // remembered content closed just before the list call.
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
        }
        // Both branches return Unit, the only result callers of this Function3 receive.
        return Unit
    }
}
