/*
 * Supplies the bodies of composable lambdas that take a scope, a Composer and an Int changed mask.
 * One class serves many call sites: kind picks the branch in invoke, and captured is cast to the
 * type that branch expects. Each branch first tests the mask and the composer's skipping flag, and
 * then either skips to the group end or emits its content, bracketed by trace events when tracing
 * is on. Branches with nested layouts emit nodes directly through the Composer and set policy,
 * locals, key hash and modifier on each. Kind 11 is delegated to snippetCardContent, and every
 * kind outside 0 to 11 falls to the last branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.screens2

import androidx.compose.foundation.lazy.LazyItemScope
import E0.z_2
import O.G1_2
import O.G2_2
import O.I1
import O.Q0_2
import O.U_2
import O.W_2
import androidx.compose.ui.Modifier
import Y.J_2
import androidx.compose.ui.graphics.SolidColor
import Y.u_2
import androidx.compose.foundation.layout.FillElement
import bridge.ComposablesKt
import androidx.compose.runtime.Composer
import bridge.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import bridge.Updater
import androidx.compose.runtime.internal.ComposableLambda
import app.zenmenia.core.data.db.entity.DictionaryEntryEntity
import app.zenmenia.core.data.db.entity.SnippetEntity
import app.zenmenia.core.network.AchievementResponse
import app.zenmenia.core.network.GamificationResponse
import app.zenmenia.core.network.RankResponse
import app.zenmenia.core.network.StatsResponse
import bridge.DashboardScreenKt
import app.zenmenia.dashboard.DashboardState
import app.zenmenia.subscription.SubscriptionState
import screens.DialogState
import keyboard.StateSetterAction
import androidx.compose.ui.layout.MeasurePolicy
import outline.Outlines
import midatix.AccountMidaTix
import midatix.AccountViewModel
import midatix.ScreenCallback
import snippets.SnippetDialogState
import z.f0_2
import androidx.compose.foundation.layout.RowScope
import z.i0_2
import z.w_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.text.TextStyle

/**
 * Compose lambda used by the screens of the app. The kind selects the body,
 * and captured holds the value that the body reads.
 */
class ComposeLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : e5.f_2 {

    // Content of the snippet card: name row with an optional "Local" label, then the snippet text.
    private fun snippetCardContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The scope argument is only cast, never read afterwards, so a caller passing another
        // scope type fails here with ClassCastException before anything is emitted.
        p1 as ColumnScope
        val composer = p2 as Composer
        // The changed mask arrives boxed as a Number; the bit test on the next line decides
        // skipping: with 16, 16 and 0x11 is 16, so the body is skipped while the composer is
        // skipping; with 17 or 0 the result differs from 16 and the body always runs.
        val intValue = (p3 as Number).toInt()
        if ((intValue and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace events are emitted only while tracing is in progress, and the matching
            // traceEventEnd at the end of this branch runs under the same check, so start and end
            // stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(706891616, intValue, -1,
                        "app.zenmenia.ui.screens.snippets.SnippetCard.<anonymous> (SnippetsScreen.kt:158)")
            }
            // This base modifier is reused as the starting point for the row modifier, the name's
            // modifier and the gap modifier below, while only the outer column gets the 12.0f
            // padding.
            val modifier = R.n_2.d
            val paddedModifier: Modifier = androidx.compose.foundation.layout.a_2.g(modifier, 12.0f)
            // The measure policy, key hash, local map and materialized modifier are all read
            // before the node is started, because they must come from the parent's position in the
            // composition rather than from inside the new node.
            val columnPolicy: MeasurePolicy = w_2.a(z.m_2.c, R.b_2.p, composer, 0)
            val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val columnLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val columnModifier: Modifier = R.a_2.d(composer, paddedModifier)
            val nodeFactory = q0.j_2.b
            // Emitting a node needs an applier; when there is none, invalidApplier is called
            // instead of going on to start the node.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            // A reusable node is opened here; on first composition (inserting) a new node is
            // created from the factory, and on recomposition the existing node is reused. Every
            // start here needs a matching endNode below, or the composer's node stack goes out of
            // step.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // The updater writes the policy, the locals and the modifier onto the current node;
            // set_impl_2 is called with the value and the setter that stores it.
            val columnComposer = Updater.constructor_impl(composer)
            val setMeasurePolicy = q0.j_2.f
            Updater.set_impl_2(columnComposer, columnPolicy, setMeasurePolicy)
            val setLocalMap = q0.j_2.e
            Updater.set_impl_2(columnComposer, columnLocalMap, setLocalMap)
            val setKeyHash = q0.j_2.g
            // The key hash is only rewritten when the node is new or the remembered hash differs,
            // so an unchanged node keeps its stored value without another write.
            if (columnComposer.inserting || columnComposer.rememberedValue() != columnKeyHash) {
                Outlines.updateCompositeKeyHash(columnKeyHash, columnComposer, columnKeyHash, setKeyHash)
            }
            val setModifier = q0.j_2.d
            Updater.set_impl_2(columnComposer, columnModifier, setModifier)
            val centerVertically = R.b_2.n
            // A second node is opened inside the column before it is closed, so the row becomes
            // the column's first child; the 48 passed here is a changed-flag value for this call.
            val rowPolicy: MeasurePolicy = f0_2.b(z.m_2.a, centerVertically, composer, 48)
            val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val rowLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val rowModifier: Modifier = R.a_2.d(composer, modifier)
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val rowComposer = Updater.constructor_impl(composer)
            Updater.set_impl_2(rowComposer, rowPolicy, setMeasurePolicy)
            Updater.set_impl_2(rowComposer, rowLocalMap, setLocalMap)
            if (rowComposer.inserting || rowComposer.rememberedValue() != rowKeyHash) {
                Outlines.updateCompositeKeyHash(rowKeyHash, rowComposer, rowKeyHash, setKeyHash)
            }
            Updater.set_impl_2(rowComposer, rowModifier, setModifier)
            // rowScope is a shared instance; its a(...) result is passed as the modifier with the
            // name string, built from the base modifier, 1.0f and true.
            val rowScope = i0_2.a
            // The captured value must be a SnippetEntity; name, localOnly and content are all read
            // from this one instance during the pass.
            val item = captured as SnippetEntity
            val name = item.name
            val titleStyle: TextStyle = I1.p(composer).k
            val fontWeight = z_2.j
            G2_2.b(name, rowScope.a(modifier, 1.0f, true), 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, titleStyle, composer, 196608, 0, 65500)
            // The optional label sits in its own replace group with a fixed key, so switching
            // localOnly between passes replaces only this group and leaves the slots after it
            // aligned.
            composer.startReplaceGroup(-2083839363)
            // With localOnly false nothing is emitted inside the group, but the group is still
            // started and ended so the slot structure stays the same size either way.
            if (item.localOnly) {
                val labelStyle: TextStyle = I1.p(composer).o
                G2_2.b("Local", null, I1.m(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        labelStyle, composer, 6, 0, 65530)
            }
            composer.endReplaceGroup()
            // This endNode closes the row opened above; the call that follows is emitted as a
            // child of the column, between the name row and the content.
            composer.endNode()
            z.e_2.b(androidx.compose.foundation.layout.c_2.c(modifier, 4.0f), composer, 6)
            val content = item.content
            val bodyStyle: TextStyle = I1.p(composer).l
            // The content string is passed with the theme value s from I1.m and the style l from
            // I1.p; the 1 in the argument list and the masks 3072 and 57338 differ from the title
            // call above.
            G2_2.b(content, null, I1.m(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    bodyStyle, composer, 0, 3072, 57338)
            // This second endNode closes the outer column; removing either endNode leaves a node
            // open and breaks the nesting of every later emission.
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
        // Every path returns the same unit value, whether the body was skipped or emitted.
        return Q4.o_2.a
    }

    /**
     * Dispatches on kind; every branch casts p1 to its scope type, p2 to Composer and p3 to the
     * changed mask, and a wrong type in any of them throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val rowScope = i0_2.a
        // The unit value is the shared return for all kinds handled inline; kind 11 returns the
        // same value through snippetCardContent.
        val unit = Q4.o_2.a
        val captured = this.captured
        when (kind) {
            0 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-146177728, intValue, -1,
                                "app.zenmenia.ui.components.AchievementDetailPanel.<anonymous> (AchievementGrid.kt:187)")
                    }
                    // The base modifier is kept separately because the weighted column below
                    // starts from it rather than from the padded row modifier.
                    val modifier = R.n_2.d
                    val paddedModifier: Modifier = androidx.compose.foundation.layout.a_2.g(
                            androidx.compose.foundation.layout.c_2.a, 16.0f)
                    val centerVertically = R.b_2.n
                    // The row policy is built from a 12.0f arrangement and the vertical alignment,
                    // so the icon, text column and trailing mark sit in one row.
                    val rowPolicy: MeasurePolicy = f0_2.b(z.m_2.g(12.0f), centerVertically, composer, 54)
                    val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val rowLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val rowModifier: Modifier = R.a_2.d(composer, paddedModifier)
                    val nodeFactory = q0.j_2.b
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val rowComposer = Updater.constructor_impl(composer)
                    val setMeasurePolicy = q0.j_2.f
                    Updater.set_impl_2(rowComposer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = q0.j_2.e
                    Updater.set_impl_2(rowComposer, rowLocalMap, setLocalMap)
                    val setKeyHash = q0.j_2.g
                    if (rowComposer.inserting || rowComposer.rememberedValue() != rowKeyHash) {
                        Outlines.updateCompositeKeyHash(rowKeyHash, rowComposer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = q0.j_2.d
                    Updater.set_impl_2(rowComposer, rowModifier, setModifier)
                    // The captured value must be an AchievementResponse; unlocked is read three
                    // times in this branch, selecting the leading icon, its color, and the
                    // trailing mark.
                    val item = captured as AchievementResponse
                    // The leading icon depends only on unlocked: one factory result for unlocked
                    // items and another for locked ones.
                    val icon = if (item.unlocked) R3.a_2.C() else k2.K_2.r0()
                    // The color choice sits in its own replace group, so the extra theme read in
                    // the locked branch does not shift the slots that follow when unlocked
                    // changes.
                    composer.startReplaceGroup(1583401308)
                    val iconTint: Long
                    if (item.unlocked) {
                        iconTint = AchievementColors.unlockedColor
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-561618718, 0, -1,
                                    "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                        }
                        // The color scheme is read from a composition local, which makes this
                        // lambda read it again when the local changes; the locked icon color is
                        // the scheme's s value.
                        val colorScheme = composer.consume(W_2.a) as U_2
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd()
                        }
                        iconTint = colorScheme.s
                    }
                    composer.endReplaceGroup()
                    // The icon is passed with a null description and the chosen color; the 48 and
                    // 4 are the changed and default masks of this call.
                    Q0_2.a(icon, null, null, iconTint, composer, 48, 4)
                    val weightedModifier: Modifier = rowScope.a(modifier, 1.0f, true)
                    // The text column sits inside the row with a 2.0f arrangement, so the name and
                    // description stack under each other to the right of the icon.
                    val columnPolicy: MeasurePolicy = w_2.a(z.m_2.g(2.0f), R.b_2.p, composer, 6)
                    val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val columnLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val columnModifier: Modifier = R.a_2.d(composer, weightedModifier)
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val columnComposer = Updater.constructor_impl(composer)
                    Updater.set_impl_2(columnComposer, columnPolicy, setMeasurePolicy)
                    Updater.set_impl_2(columnComposer, columnLocalMap, setLocalMap)
                    if (columnComposer.inserting || columnComposer.rememberedValue() != columnKeyHash) {
                        Outlines.updateCompositeKeyHash(columnKeyHash, columnComposer, columnKeyHash, setKeyHash)
                    }
                    Updater.set_impl_2(columnComposer, columnModifier, setModifier)
                    val name = item.name
                    val titleStyle: TextStyle = I1.p(composer).k
                    G2_2.b(name, null, 0L, 0L, null, z_2.j, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                            composer, 196608, 0, 65502)
                    val description = item.description
                    val bodyStyle: TextStyle = I1.p(composer).l
                    G2_2.b(description, null, I1.m(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, bodyStyle, composer, 0, 0, 65530)
                    // Closes the text column; the trailing mark that follows is a child of the
                    // row, after the column.
                    composer.endNode()
                    // Each branch of the trailing mark uses a different replace group key, so
                    // switching unlocked swaps whole groups instead of reusing slots across two
                    // different contents.
                    if (item.unlocked) {
                        composer.startReplaceGroup(1841531243)
                        // Builds the check-circle icon once and caches it.
                        var checkIcon = i0.c_2.e_3
                        // The cached vector lives in a static field; when it is null the path is
                        // built and stored, and later compositions reuse the stored vector.
                        if (checkIcon == null) {
                            val builder = e0.e_2("Filled.CheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false,
                                    96)
                            val fill = SolidColor(u_2.b)
                            val path = e0.g_2()
                            path.i(12.0f, 2.0f)
                            path.c(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                            path.k(4.48f, 10.0f, 10.0f, 10.0f)
                            path.k(10.0f, -4.48f, 10.0f, -10.0f)
                            path.j(17.52f, 2.0f, 12.0f, 2.0f)
                            path.b()
                            path.i(10.0f, 17.0f)
                            path.h(-5.0f, -5.0f)
                            path.h(1.41f, -1.41f)
                            path.g(10.0f, 14.17f)
                            path.h(7.59f, -7.59f)
                            path.g(19.0f, 8.0f)
                            path.h(-9.0f, 9.0f)
                            path.b()
                            // The finished path nodes are added to the builder together with the
                            // solid fill before the builder is finished.
                            e0.e_2.a(builder, path.d, fill)
                            // The built vector is written back to the cache field, so the path
                            // construction above runs only while the field is still null.
                            checkIcon = builder.b()
                            i0.c_2.e_3 = checkIcon
                        }
                        // Unlike the leading icon, this mark carries the description string
                        // "Unlocked" and is colored with the unlocked color.
                        Q0_2.a(checkIcon, "Unlocked", null, AchievementColors.unlockedColor, composer, 3120, 4)
                        composer.endReplaceGroup()
                    } else {
                        // Locked items show the fixed string "Not earned" with the label style in
                        // place of the icon.
                        composer.startReplaceGroup(1841742384)
                        val labelStyle: TextStyle = I1.p(composer).o
                        G2_2.b("Not earned", null, I1.m(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, labelStyle, composer, 6, 0, 65530)
                        composer.endReplaceGroup()
                    }
                    // Closes the row opened at the start of this branch; it matches the single
                    // startReusableNode left open after the column was closed.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            1 -> {
                // The row scope is only cast; this branch emits no nodes itself and passes
                // everything on in one call.
                p1 as RowScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1598938625, intValue, -1,
                                "app.zenmenia.ui.screens.account.AccountScreen.<anonymous>.<anonymous> (AccountScreen.kt:91)")
                    }
                    val navigationIcon: ComposableLambda = AccountMidaTix.settingsLabelLambda
                    // The captured value must be an e5.a_2 and is passed as the first argument,
                    // with AccountMidaTix.settingsLabelLambda as the sixth.
                    I1.g(captured as e5.a_2, null, false, null, null, navigationIcon, composer, 196608, 30)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            2 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-87656206, intValue, -1,
                                "app.zenmenia.ui.screens.account.AccountScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AccountScreen.kt:140)")
                    }
                    // The callback is remembered inside a replace group with a fixed key, so the
                    // remembered slot stays at the same position across passes.
                    composer.startReplaceGroup(59418546)
                    val item = captured as AccountViewModel
                    // changedInstance compares the captured view model with the one seen on the
                    // previous pass, so a different instance gives a fresh ScreenCallback.
                    val changedInstance = composer.changedInstance(item)
                    var remembered = composer.rememberedValue()
                    // A new callback is built on first composition, when the slot still holds
                    // Composer.Empty, or when the view model instance changed; otherwise the
                    // stored one is reused, so the callback object stays stable between passes.
                    if (changedInstance || remembered === Composer.Empty) {
                        remembered = ScreenCallback(item, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as e5.a_2
                    composer.endReplaceGroup()
                    // The remembered callback is passed first, with the fill modifier and
                    // AccountMidaTix.lambda5 as the content lambda; 805306416 and 508 are the
                    // changed and default masks.
                    I1.h(onClick, androidx.compose.foundation.layout.c_2.a, false, null, null, null, null, null, null,
                            AccountMidaTix.lambda5, composer, 805306416, 508)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            3 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1465431155, intValue, -1,
                                "app.zenmenia.ui.screens.account.AccountScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AccountScreen.kt:149)")
                    }
                    composer.startReplaceGroup(59426584)
                    // Only the Composer.Empty check decides here, so the action is built on the
                    // first composition of this slot and reused on every later pass.
                    var remembered = composer.rememberedValue()
                    if (remembered === Composer.Empty) {
                        // The captured value must be a MutableState; the action is built from it
                        // with the selector 13.
                        remembered = StateSetterAction(captured as MutableState<*>, 13)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as e5.a_2
                    composer.endReplaceGroup()
                    val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-561618718, 0, -1,
                                "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                    }
                    // The color scheme is read before the call so that its w value can be passed
                    // through O.x.e; a change to this local makes the lambda read it again.
                    val colorScheme = composer.consume(W_2.a) as U_2
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    // Same call shape as kind 2, but with the remembered state action, the
                    // scheme-derived value in the fifth position, AccountMidaTix.lambda6 as
                    // content, and masks 805306422 and 492.
                    I1.h(onClick, fillWidth, false, null, O.x.e(colorScheme.w, composer), null, null, null, null,
                            AccountMidaTix.lambda6, composer, 805306422, 492)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            4 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1432745968, intValue, -1,
                                "app.zenmenia.ui.screens.account.SubscriptionSection.<anonymous>.<anonymous>.<anonymous> (AccountScreen.kt:368)")
                    }
                    // The captured value must be a SubscriptionState; "Manage" is passed when it
                    // is SubscriptionState.Pro and "Upgrade" for any other state.
                    G2_2.b(if ((captured as SubscriptionState) is SubscriptionState.Pro) "Manage" else "Upgrade", null, 0L, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            5 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-600105380, intValue, -1,
                                "app.zenmenia.ui.screens.dashboard.DashboardScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DashboardScreen.kt:102)")
                    }
                    // The captured value must be a StatsResponse and is handed unchanged to
                    // StatsSection with a changed mask of 0.
                    DashboardScreenKt.StatsSection(captured as StatsResponse, composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            6 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1270851411, intValue, -1,
                                "app.zenmenia.ui.screens.dashboard.DashboardScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DashboardScreen.kt:107)")
                    }
                    // The captured value must be a GamificationResponse and is handed unchanged to
                    // GamificationSection with a changed mask of 0.
                    DashboardScreenKt.GamificationSection(captured as GamificationResponse, composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            7 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1499974948, intValue, -1,
                                "app.zenmenia.ui.screens.dashboard.DashboardScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DashboardScreen.kt:111)")
                    }
                    // The captured State is read here, inside the composition, so a new
                    // DashboardState in it makes this lambda run again and pass the new heatmap;
                    // its value must be a DashboardState.
                    DashboardScreenKt.HeatmapSection(((captured as State<*>).value as DashboardState).heatmap,
                            composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            8 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-707044130, intValue, -1,
                                "app.zenmenia.ui.screens.dashboard.GamificationSection.<anonymous>.<anonymous>.<anonymous> (DashboardScreen.kt:237)")
                    }
                    // The base modifier is the starting point for the badge and the weighted
                    // column, while the row itself starts from the full-width element with 16.0f
                    // padding.
                    val modifier = R.n_2.d
                    val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                    val paddedModifier: Modifier = androidx.compose.foundation.layout.a_2.g(fillWidth, 16.0f)
                    val centerVertically = R.b_2.n
                    // The row holds the badge box and the text column with a 12.0f arrangement and
                    // vertical centering; 54 is the changed mask passed with it.
                    val rowPolicy: MeasurePolicy = f0_2.b(z.m_2.g(12.0f), centerVertically, composer, 54)
                    val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val rowLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val rowModifier: Modifier = R.a_2.d(composer, paddedModifier)
                    val nodeFactory = q0.j_2.b
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val rowComposer = Updater.constructor_impl(composer)
                    val setMeasurePolicy = q0.j_2.f
                    Updater.set_impl_2(rowComposer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = q0.j_2.e
                    Updater.set_impl_2(rowComposer, rowLocalMap, setLocalMap)
                    val setKeyHash = q0.j_2.g
                    if (rowComposer.inserting || rowComposer.rememberedValue() != rowKeyHash) {
                        Outlines.updateCompositeKeyHash(rowKeyHash, rowComposer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = q0.j_2.d
                    Updater.set_impl_2(rowComposer, rowModifier, setModifier)
                    // Rank badge: a 48 size shape with the rank icon centered in it.
                    val badgeModifier: Modifier = androidx.compose.foundation.a_2.a(a.a_2.m(
                            androidx.compose.foundation.layout.c_2.h(modifier, 48.0f), F.e_2.a),
                            I1.m(composer).c, J_2.a)
                    // The box policy is built from the alignment value h and false; unlike the row
                    // and column policies it takes no composer argument.
                    val boxPolicy: MeasurePolicy = z.q_2.e(R.b_2.h, false)
                    val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val boxLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val boxModifier: Modifier = R.a_2.d(composer, badgeModifier)
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // initNode writes the policy and the locals in one call and returns the node's
                    // updater, which then gets the same key hash check and modifier write as the
                    // other nodes.
                    val boxComposer = Outlines.initNode(composer, boxPolicy, setMeasurePolicy, boxLocalMap, setLocalMap)
                    if (boxComposer.inserting || boxComposer.rememberedValue() != boxKeyHash) {
                        Outlines.updateCompositeKeyHash(boxKeyHash, boxComposer, boxKeyHash, setKeyHash)
                    }
                    Updater.set_impl_2(boxComposer, boxModifier, setModifier)
                    // The captured value must be a RankResponse; icon, name and nextRankName are
                    // read from it, and it is also the key for the progress callback below.
                    val rank = captured as RankResponse
                    val icon = rank.icon
                    // When the rank has no icon, a fixed fallback string is passed instead, so the
                    // badge is never left without content.
                    G2_2.b(icon ?: "\u2b50", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, I1.p(composer).g, composer, 0, 0, 65534)
                    // Closes the badge box; the text column that follows becomes the row's second
                    // child.
                    composer.endNode()
                    val weightedModifier: Modifier = rowScope.a(modifier, 1.0f, true)
                    val columnPolicy: MeasurePolicy = w_2.a(z.m_2.c, R.b_2.p, composer, 0)
                    val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val columnLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val columnModifier: Modifier = R.a_2.d(composer, weightedModifier)
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val columnComposer = Updater.constructor_impl(composer)
                    Updater.set_impl_2(columnComposer, columnPolicy, setMeasurePolicy)
                    Updater.set_impl_2(columnComposer, columnLocalMap, setLocalMap)
                    if (columnComposer.inserting || columnComposer.rememberedValue() != columnKeyHash) {
                        Outlines.updateCompositeKeyHash(columnKeyHash, columnComposer, columnKeyHash, setKeyHash)
                    }
                    Updater.set_impl_2(columnComposer, columnModifier, setModifier)
                    val name = rank.name
                    val titleStyle: TextStyle = I1.p(composer).i
                    G2_2.b(name, null, 0L, 0L, null, z_2.j, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                            composer, 196608, 0, 65502)
                    val nextRankName = rank.nextRankName
                    // The "Next: " line sits in a replace group with a fixed key, and the group is
                    // kept even when nextRankName is null and nothing is emitted.
                    composer.startReplaceGroup(-2117161855)
                    if (nextRankName != null) {
                        // Built by plain concatenation, for example nextRankName "Gold" gives
                        // "Next: Gold".
                        val nextText = "Next: " + nextRankName
                        val labelStyle: TextStyle = I1.p(composer).o
                        G2_2.b(nextText, null, I1.m(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, labelStyle, composer, 0, 0, 65530)
                    }
                    composer.endReplaceGroup()
                    // Called between the name lines and the progress call, with a modifier built
                    // from the base modifier and 4.0f; the 6 is its changed mask.
                    z.e_2.b(androidx.compose.foundation.layout.c_2.c(modifier, 4.0f), composer, 6)
                    composer.startReplaceGroup(-2117147025)
                    // The progress callback is rebuilt whenever a different RankResponse instance
                    // arrives, so it always reads the rank captured on this pass.
                    val changedInstance = composer.changedInstance(rank)
                    var remembered = composer.rememberedValue()
                    if (changedInstance || remembered === Composer.Empty) {
                        remembered = ScreenCallback(rank, 1)
                        composer.updateRememberedValue(remembered)
                    }
                    val progress = remembered as e5.a_2
                    composer.endReplaceGroup()
                    // The remembered callback is passed first, with the full-width element; 48 and
                    // 124 are the changed and default masks.
                    G1_2.b(progress, fillWidth, 0L, 0L, 0, 0.0f, null, composer, 48, 124)
                    // The first endNode closes the text column and the second closes the row;
                    // together they close both nodes still open after the box was ended.
                    composer.endNode()
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            9 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1677722274, intValue, -1,
                                "app.zenmenia.ui.screens.dictionary.DictionaryEntryCard.<anonymous> (DictionaryScreen.kt:156)")
                    }
                    // The base modifier gets 12.0f padding for the outer row, and is reused
                    // unpadded for the weighted column, the gap and the icon modifier.
                    val modifier = R.n_2.d
                    val paddedModifier: Modifier = androidx.compose.foundation.layout.a_2.g(modifier, 12.0f)
                    val centerVertically = R.b_2.n
                    // The row policy uses arrangement a and vertical centering; 48 is the changed
                    // mask.
                    val rowPolicy: MeasurePolicy = f0_2.b(z.m_2.a, centerVertically, composer, 48)
                    val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val rowLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val rowModifier: Modifier = R.a_2.d(composer, paddedModifier)
                    val nodeFactory = q0.j_2.b
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val rowComposer = Updater.constructor_impl(composer)
                    val setMeasurePolicy = q0.j_2.f
                    Updater.set_impl_2(rowComposer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = q0.j_2.e
                    Updater.set_impl_2(rowComposer, rowLocalMap, setLocalMap)
                    val setKeyHash = q0.j_2.g
                    if (rowComposer.inserting || rowComposer.rememberedValue() != rowKeyHash) {
                        Outlines.updateCompositeKeyHash(rowKeyHash, rowComposer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = q0.j_2.d
                    Updater.set_impl_2(rowComposer, rowModifier, setModifier)
                    // The column takes rowScope.a(modifier, 1.0f, true), and the optional icon
                    // after it is placed as the row's second child.
                    val weightedModifier: Modifier = rowScope.a(modifier, 1.0f, true)
                    val columnPolicy: MeasurePolicy = w_2.a(z.m_2.c, R.b_2.p, composer, 0)
                    val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val columnLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val columnModifier: Modifier = R.a_2.d(composer, weightedModifier)
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val columnComposer = Updater.constructor_impl(composer)
                    Updater.set_impl_2(columnComposer, columnPolicy, setMeasurePolicy)
                    Updater.set_impl_2(columnComposer, columnLocalMap, setLocalMap)
                    if (columnComposer.inserting || columnComposer.rememberedValue() != columnKeyHash) {
                        Outlines.updateCompositeKeyHash(columnKeyHash, columnComposer, columnKeyHash, setKeyHash)
                    }
                    Updater.set_impl_2(columnComposer, columnModifier, setModifier)
                    // The captured value must be a DictionaryEntryEntity; text, replacement and
                    // isAutoLearned are all read from it.
                    val entry = captured as DictionaryEntryEntity
                    val text = entry.text
                    val titleStyle: TextStyle = I1.p(composer).k
                    // The entry text is passed with font weight z_2.i, where the snippet and
                    // achievement titles pass z_2.j.
                    G2_2.b(text, null, 0L, 0L, null, z_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                            composer, 196608, 0, 65502)
                    // The replacement part is a replace group with a fixed key, so entries with
                    // and without a replacement keep the slots after it aligned.
                    composer.startReplaceGroup(-1671050671)
                    if (entry.replacement != null) {
                        // Only entries with a replacement get the call built from 2.0f and the
                        // replacement line; entries without one emit nothing inside this group.
                        z.e_2.b(androidx.compose.foundation.layout.c_2.c(modifier, 2.0f), composer, 6)
                        // The replacement is appended to a fixed prefix string through
                        // Outlines.concat before being passed with the body style.
                        val replacementText = Outlines.concat("\u2192 ", entry.replacement)
                        val bodyStyle: TextStyle = I1.p(composer).l
                        G2_2.b(replacementText, null, I1.m(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, bodyStyle, composer, 0, 0, 65530)
                    }
                    composer.endReplaceGroup()
                    // Closes the text column; the optional icon that follows is a child of the
                    // row.
                    composer.endNode()
                    // The icon sits in its own replace group, separate from the replacement group,
                    // so each condition can change alone without moving the other's slots.
                    composer.startReplaceGroup(1418287069)
                    if (entry.isAutoLearned) {
                        // Builds the auto-awesome icon once and caches it.
                        var autoIcon = R3.a_2.c
                        // Same caching rule as the unlocked mark: the path is built only while the
                        // static field is null, and the result is stored back in it.
                        if (autoIcon == null) {
                            val builder = e0.e_2("Filled.AutoAwesome", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false,
                                    96)
                            val fill = SolidColor(u_2.b)
                            val path = e0.g_2()
                            path.i(19.0f, 9.0f)
                            path.h(1.25f, -2.75f)
                            path.g(23.0f, 5.0f)
                            path.h(-2.75f, -1.25f)
                            path.g(19.0f, 1.0f)
                            path.h(-1.25f, 2.75f)
                            path.g(15.0f, 5.0f)
                            path.h(2.75f, 1.25f)
                            path.g(19.0f, 9.0f)
                            path.b()
                            path.i(11.5f, 9.5f)
                            path.g(9.0f, 4.0f)
                            path.g(6.5f, 9.5f)
                            path.g(1.0f, 12.0f)
                            path.h(5.5f, 2.5f)
                            path.g(9.0f, 20.0f)
                            path.h(2.5f, -5.5f)
                            path.g(17.0f, 12.0f)
                            path.h(-5.5f, -2.5f)
                            path.b()
                            path.i(19.0f, 15.0f)
                            path.h(-1.25f, 2.75f)
                            path.g(15.0f, 19.0f)
                            path.h(2.75f, 1.25f)
                            path.g(19.0f, 23.0f)
                            path.h(1.25f, -2.75f)
                            path.g(23.0f, 19.0f)
                            path.h(-2.75f, -1.25f)
                            path.g(19.0f, 15.0f)
                            path.b()
                            e0.e_2.a(builder, path.d, fill)
                            autoIcon = builder.b()
                            R3.a_2.c = autoIcon
                        }
                        // The icon carries the description "Auto-learned"; its modifier is built
                        // from the base modifier with 8.0f and 16.0f, and its color from 0.7f and
                        // the theme value a.
                        Q0_2.a(autoIcon, "Auto-learned",
                                androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.a_2.j(modifier,
                                8.0f, 0.0f, 0.0f, 0.0f, 14), 16.0f), u_2.b(0.7f, I1.m(composer).a), composer, 432, 0)
                    }
                    composer.endReplaceGroup()
                    // Closes the outer row; it is the only node still open after the column was
                    // closed.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            10 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2008333812, intValue, -1,
                                "app.zenmenia.ui.screens.dictionary.DictionaryEntryDialog.<anonymous>.<anonymous> (DictionaryScreen.kt:227)")
                    }
                    // The captured value must be a DialogState; "Add" is passed when its id is
                    // null and "Save" when it has one.
                    val target = captured as DialogState
                    G2_2.b(if (target.id == null) "Add" else "Save", null, 0L, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            // Kind 11 runs in its own method, which casts the same three arguments and returns the
            // same unit value.
            11 -> return snippetCardContent(p1, p2, p3)
            else -> {
                // Every kind not matched above lands here, so a kind such as 12 or -1 still runs
                // this branch and needs a SnippetDialogState in captured.
                p1 as RowScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(231440229, intValue, -1,
                                "app.zenmenia.ui.screens.snippets.SnippetDialog.<anonymous>.<anonymous> (SnippetsScreen.kt:237)")
                    }
                    // Same rule as kind 10: "Add" when id is null, "Save" otherwise.
                    val target = captured as SnippetDialogState
                    G2_2.b(if (target.id == null) "Add" else "Save", null, 0L, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
        }
        // Reached by every inline branch, whether it skipped or emitted its content.
        return unit
    }
}
