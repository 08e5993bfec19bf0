/*
 * Renders short text-driven bodies for the dashboard, the history list, the subscription purchase
 * buttons and the Glance widget. All of them are fed by one nullable string chosen at construction
 * together with id. The Compose bodies (ids 0 to 3) check the changed flags and may skip; the
 * widget bodies (id 4 and any other id) run their work on every call. The default branch nests id
 * 4 by wrapping a new ScreenContentLambda over the same string in composableLambda, so the widget
 * row shows that string as its label.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.zenmenia.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.glance.layout.WidthModifier
import androidx.glance.layout.HeightModifier
import androidx.compose.foundation.layout.RowScope
import bridge.ComposablesKt
import androidx.compose.runtime.Composer
import bridge.ComposerKt
import bridge.Updater
import bridge.ComposableLambdaKt
import bridge.HistoryScreenKt

// Text-based content lambdas for several screens and the widget, selected by [id].
class ScreenContentLambda(
    @JvmField val data: String?,
    @JvmField val id: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The body is chosen by id, and p1 must match the scope type that branch casts to, so one
     * instance can only be invoked from one kind of parent.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (id) {
            0 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1440438629, changed, -1,
                            "app.zenmenia.ui.screens.dashboard.DashboardScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DashboardScreen.kt:132)")
                    }
                    // The color scheme and typography are read from composition locals through
                    // consume, each inside its own trace section. Reading them during composition
                    // ties this item to changes in those locals.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-561618718, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                    }
                    val colorScheme = composer.consume(O.W_2.a) as O.U_2
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    val color = colorScheme.w
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-942794935, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
                    }
                    val typography = composer.consume(O.O2_2.a) as O.N2_2
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    val style = typography.k
                    // The string is drawn with member w of the color scheme and member k of the
                    // typography; a null string is passed on unchanged.
                    O.G2_2.b(data, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 0, 0, 65530)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            1 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(869629784, changed, -1,
                            "app.zenmenia.ui.screens.history.HistoryScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HistoryScreen.kt:106)")
                    }
                    // Arguments go composer, flags, then the string, in a different order from the
                    // other calls in this class.
                    HistoryScreenKt.dayHeader(composer, 0, data)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            2 -> {
                // Emits one node that holds the yearly price text and the savings note; it is
                // opened at startReusableNode and closed by endNode before tracing ends.
                val buttonScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1457452454, changed, -1,
                            "app.zenmenia.ui.screens.subscription.PurchaseSection.<anonymous>.<anonymous> (SubscriptionScreen.kt:318)")
                    }
                    val alignment = R.b_2.q
                    val modifier = R.n_2.d
                    val measurePolicy = z.w_2.a(z.m_2.c, alignment, composer, 48)
                    val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = R.a_2.d(composer, modifier)
                    val nodeFactory = q0.j_2.b
                    // Same node order as in the dashboard body: check the applier, create the node
                    // while inserting or reuse it, then apply measure policy, locals, key hash and
                    // modifier.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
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
                    val price = data
                    // A null price shows a placeholder: data null gives "Yearly — Loading…", and
                    // data "X" gives "Yearly — X".
                    O.G2_2.b("Yearly \u2014 " + (price ?: "Loading\u2026"), null, 0L, 0L, null, E0.z_2.k,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-942794935, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
                    }
                    val typography = composer.consume(O.O2_2.a) as O.N2_2
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    // The savings line uses member o of the typography read just above; its text
                    // is fixed and does not depend on data.
                    O.G2_2.b("Best value \u00b7 save ~40%", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, typography.o, composer, 6, 0, 65534)
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            3 -> {
                val buttonScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1813389348, changed, -1,
                            "app.zenmenia.ui.screens.subscription.PurchaseSection.<anonymous>.<anonymous> (SubscriptionScreen.kt:331)")
                    }
                    val price = data
                    // Monthly counterpart with no surrounding node; a null price likewise becomes
                    // "Loading…".
                    O.G2_2.b("Monthly \u2014 " + (price ?: "Loading\u2026"), null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            4 -> {
                // Glance widget row; no skip check is made, so this body runs on every invocation.
                val rowScope = p1 as androidx.glance.layout.RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1744810665, changed, -1,
                        "app.zenmenia.widget.ZenmeniaWidget.WidgetContent.<anonymous>.<anonymous> (ZenmeniaWidget.kt:60)")
                }
                val titleColor = Y.u_2.c
                val titleColorProvider = H1.h_2(titleColor)
                // The title uses size 16, the label 12 and the hint in the default branch 13; the
                // label and the hint share one color constant.
                val titleSize = g5.a_2.E(16)
                val titleFontSize = L0.m_2(titleSize)
                val titleWeight = G1.b_2()
                F5.d_2.f("Zenmenia", null, G1.e_2(titleColorProvider, titleFontSize, titleWeight, 120), 0, composer, 6)
                val spacerWidth = H1.d_2.a
                k2.K_2.i(WidthModifier(spacerWidth), composer, 0)
                // The label requires non-null data: a null string throws NullPointerException
                // here, unlike the price branches, which substitute a placeholder.
                val label = data!!
                val labelColor = Y.J_2.d(4287532691L)
                val labelColorProvider = H1.h_2(labelColor)
                val labelSize = g5.a_2.E(12)
                val labelFontSize = L0.m_2(labelSize)
                F5.d_2.f(label, null, G1.e_2(labelColorProvider, labelFontSize, null, 124), 0, composer, 0)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            else -> {
                val columnScope = p1 as androidx.glance.layout.ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(19682373, changed, -1,
                        "app.zenmenia.widget.ZenmeniaWidget.WidgetContent.<anonymous> (ZenmeniaWidget.kt:56)")
                }
                val rowWidth = H1.e_2.a
                val rowModifier = WidthModifier(rowWidth)
                // The row's content is a new ScreenContentLambda over the same string with id 4.
                // It is registered under key 1744810665, the same key that branch uses for its
                // trace section.
                i0.c_2.i(rowModifier, 0, 1,
                    ComposableLambdaKt.composableLambda(composer, 1744810665, true, ScreenContentLambda(data, 4)),
                    composer, 3072)
                // A 4f spacer separates the row from the fixed hint text below it.
                val spacerHeight = H1.c_2(4f)
                k2.K_2.i(HeightModifier(spacerHeight), composer, 0)
                val hintColor = Y.J_2.d(4287532691L)
                val hintColorProvider = H1.h_2(hintColor)
                val hintSize = g5.a_2.E(13)
                val hintFontSize = L0.m_2(hintSize)
                F5.d_2.f("Tap to start recording", null, G1.e_2(hintColorProvider, hintFontSize, null, 124), 0,
                    composer, 6)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
        }
        // Always Unit, whatever branch ran.
        return Unit
    }
}
