/*
 * Holds six composable bodies behind one three-argument function object and picks one by caseIndex
 * each time it is invoked with a scope, the Composer and an int of change flags. Each branch first
 * uses those flags and composer.skipping to decide whether it can skip to the end of its group,
 * and otherwise wraps its work in trace start and end calls when tracing is active. What each
 * branch needs arrives in arg and captured, whose types differ per case and are cast on use, so a
 * caller must pair caseIndex with values of matching types. Layout branches open nodes with
 * startReusableNode and close each with endNode, innermost first. Every startReplaceGroup is
 * paired with endReplaceGroup so slot positions stay stable between compositions.
 */
package app.screens

import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.ColumnScope
import keyboard.ClickAction2
import keyboard.StateSetterAction
import actions.AvatarContent
import bridge.ComposablesKt
import androidx.compose.runtime.Composer
import bridge.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import bridge.Updater
import bridge.ComposableLambdaKt
import app.zenmenia.subscription.SubscriptionState
import app.auth.Authenticated as AuthState
import app.auth.AuthState as AuthState2
import app.screens2.ComposeLambda
import midatix.AccountMidaTix
import midatix.isoDateFormat
import midatix.formatPlatformName
import midatix.ProfileSection
import midatix.SubscriptionSection
import navigation.NavScreen

/** Composable lambda bodies for the navigation bar, the scaffold content, the account screen and the dashboard stat card, chosen by [caseIndex]. */
class ScreenContentLambda2(
    @JvmField val caseIndex: Int,
    @JvmField val arg: Any?,
    @JvmField val captured: Any?
) : (Any?, Any?, Any?) -> Any {

    /**
     * Builds the case 1 body, putting the route into arg and the controller into captured, the
     * order that case 1 reads them back when it casts arg to String and captured to
     * NavHostController.
     */
    constructor(navController: NavHostController, route: String) : this(1, route, navController)

    /**
     * Always returns Unit. p1 must be the scope type of the chosen case, p2 the Composer and p3 a
     * Number; a wrong type fails with a ClassCastException at the cast. Any caseIndex outside 0 to
     * 5, negative ones included, runs the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (caseIndex) {
        0 -> {
            val navigationBar = p1 as RowScope
            val composer = p2 as Composer
            val intValue = (p3 as Number).toInt()
            // The three bits at 6 hold the state of the row scope parameter. Only when they are
            // all clear is composer.changed asked, adding 4 if the scope changed and 2 if it did
            // not; otherwise the caller's bits are kept as given.
            var i1 = if ((6 and intValue) == 0) intValue or (if (!composer.changed(navigationBar)) 2 else 4) else intValue
            // The body is skipped only when the masked bits equal exactly 18, meaning 2 and 16 are
            // set and bit 1 is clear, and the composer is also skipping. For example 0x12 gives 18
            // and can skip, while 0x13 gives 19 and always runs.
            if ((i1 and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -861415534,
                        i1,
                        -1,
                        "app.zenmenia.ui.ZenmeniaApp.<anonymous>.<anonymous>.<anonymous> (ZenmeniaApp.kt:81)"
                    )
                }
                // Emits one item per entry of bottomBarScreens, in list order, inside the row
                // scope received as p1.
                for (item in ZenmeniaAppKt.bottomBarScreens) {
                    // A null destination leaves every item unselected, because the block below
                    // then falls through to z1 = false.
                    val navDestination = arg as NavDestination?
                    // selected when the item's route is anywhere in the current destination's hierarchy
                    var z1: Boolean
                    run {
                        if (navDestination != null) {
                            val l = androidx.navigation.NavDestination.Companion
                            // Walks the sequence returned for the destination and stops at the
                            // first entry whose route equals the item's route, so a match anywhere
                            // in it selects the item and an empty sequence selects nothing.
                            val iterator = F5.l_2.v(navDestination).iterator()
                            do {
                                if (!iterator.hasNext()) {
                                    z1 = false
                                    return@run
                                }
                            } while (iterator.next().route != item.route)
                            z1 = true
                            return@run
                        }
                        z1 = false
                    }
                    // The replace group encloses only the remembered click action, so each item's
                    // stored action keeps its own slot position between compositions.
                    composer.startReplaceGroup(-227971853)
                    val navController = captured as NavHostController
                    // changedInstance compares the controller by identity and changed compares the
                    // item; if either differs, a fresh action is built.
                    val z3 = composer.changedInstance(navController) or composer.changed(item)
                    var o4 = composer.rememberedValue()
                    // Composer.Empty marks a slot that holds nothing yet, which is the case on
                    // first composition, so an action is always created then.
                    if (z3 || o4 === androidx.compose.runtime.Composer.Empty) {
                        o4 = ClickAction2(1, navController, item)
                        composer.updateRememberedValue(o4)
                    }
                    // Reusing the stored instance keeps the same lambda across compositions while
                    // controller and item stay the same.
                    val clickAction = o4 as () -> Unit
                    composer.endReplaceGroup()
                    // Receives the row scope, the selected flag, the click action and two
                    // composable lambdas built from ScreenContentLambda with cases 0 and 1 for the
                    // same item. Only the scope bits masked by 0xe are passed on from i1, combined
                    // with a fixed constant.
                    O.m1_2.b(
                        navigationBar,
                        z1,
                        clickAction,
                        ComposableLambdaKt.rememberComposableLambda(1190585976, true, ScreenContentLambda(item, 0), composer, 54),
                        null, false,
                        ComposableLambdaKt.rememberComposableLambda(729266811, true, ScreenContentLambda(item, 1), composer, 54),
                        false, null, null,
                        composer,
                        i1 and 0xe or 0x180c00
                    )
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            Unit
        }
        1 -> {
            // i1 holds the value 4, the flag meaning the padding parameter changed.
            val i1 = 4
            val innerPadding = p1 as PaddingValues
            val composer = p2 as Composer
            var intValue = (p3 as Number).toInt()
            // Change checking follows the same scheme as case 0: if the padding bits are unset, 4
            // is recorded when the padding changed and 2 when it did not.
            if ((6 and intValue) == 0) {
                intValue = intValue or (if (!composer.changed(innerPadding)) 2 else i1)
            }
            if ((intValue and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        462584602,
                        intValue,
                        -1,
                        "app.zenmenia.ui.ZenmeniaApp.<anonymous>.<anonymous> (ZenmeniaApp.kt:101)"
                    )
                }
                // The modifier is built from R.n_2.d and the innerPadding value, so NavScreen gets
                // the scaffold's padding through it.
                val modifier = androidx.compose.foundation.layout.a_2.f(R.n_2.d, innerPadding)
                val s = arg as String
                // Receives the controller and route stored at construction, the modifier above and
                // a changed value of 0.
                NavScreen(captured as NavHostController, s, modifier, composer, 0)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            Unit
        }
        2 -> {
            val lazyItem = p1 as LazyItemScope
            val composer = p2 as Composer
            val intValue = (p3 as Number).toInt()
            // These item bodies never call composer.changed on the scope; they skip only when bit
            // 16 is set, bit 1 is clear and the composer is skipping.
            if ((intValue and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        1737498169,
                        intValue,
                        -1,
                        "app.zenmenia.ui.screens.account.AccountScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AccountScreen.kt:107)"
                    )
                }
                val a3 = isoDateFormat
                // arg must be a State whose value is an AuthState2. Reading value during
                // composition subscribes this body, so it runs again whenever that state changes.
                val value = (arg as State<*>).value as AuthState2
                composer.startReplaceGroup(59385689)
                var o4 = composer.rememberedValue()
                // Unlike case 0, the action is only built when the slot is empty, so it is created
                // on first composition and then reused for as long as the slot stays.
                if (o4 === androidx.compose.runtime.Composer.Empty) {
                    // Receives the MutableState held in captured together with the fixed argument
                    // 12.
                    o4 = StateSetterAction(captured as MutableState<*>, 12)
                    composer.updateRememberedValue(o4)
                }
                val clickAction = o4 as () -> Unit
                composer.endReplaceGroup()
                // Gets the current auth value and the remembered action.
                ProfileSection(value, clickAction, composer, 48)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            Unit
        }
        3 -> {
            val lazyItem = p1 as LazyItemScope
            val composer = p2 as Composer
            val intValue = (p3 as Number).toInt()
            // Same skip rule as case 2, driven by bits 1 and 16 of the incoming flags.
            if ((intValue and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        1101136368,
                        intValue,
                        -1,
                        "app.zenmenia.ui.screens.account.AccountScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AccountScreen.kt:114)"
                    )
                }
                val a3 = isoDateFormat
                // captured must be a State whose value is a SubscriptionState, read here so this
                // body reruns when it changes. arg is passed straight on as the click callback,
                // with nothing remembered for it.
                SubscriptionSection((captured as State<*>).value as SubscriptionState, arg as () -> Unit, composer, 0)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            Unit
        }
        4 -> {
            val cardScope = p1 as ColumnScope
            val composer = p2 as Composer
            val intValue = (p3 as Number).toInt()
            // The card bodies below use the same skip rule as the item bodies in cases 2 and 3.
            if ((intValue and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -982055747,
                        intValue,
                        -1,
                        "app.zenmenia.ui.screens.account.ProfileSection.<anonymous> (AccountScreen.kt:239)"
                    )
                }
                val q = androidx.compose.foundation.layout.a_2.g(R.n_2.d, 16f)
                val c = z.m_2.c
                val p = R.b_2.p
                val x1 = z.w_2.a(c, p, composer, 0)
                val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val currentCompositionLocalMap = composer.currentCompositionLocalMap
                val q1 = R.a_2.d(composer, q)
                val b = q0.j_2.b
                // A missing applier is reported through invalidApplier before any node is opened.
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                // Opens the outer node. On first composition a node is created from the factory b;
                // on later passes the existing node is reused. It stays open until the last
                // endNode in this case.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(b)
                } else {
                    composer.useNode()
                }
                val composer1 = Updater.constructor_impl(composer)
                val f2 = q0.j_2.f
                Updater.set_impl_2(composer1, x1, f2)
                val e1 = q0.j_2.e
                Updater.set_impl_2(composer1, currentCompositionLocalMap, e1)
                val g1 = q0.j_2.g
                // The key hash is handed on only when inserting or when the slot holds a different
                // hash, so an unchanged hash is not reapplied on recomposition.
                if (composer1.inserting || composer1.rememberedValue() != currentCompositeKeyHash) {
                    e.d_2.u(currentCompositeKeyHash, composer1, currentCompositeKeyHash, g1)
                }
                val d2 = q0.j_2.d
                Updater.set_impl_2(composer1, q1, d2)
                val n1 = R.b_2.n
                val g0 = z.f0_2.b(z.m_2.g(12f), n1, composer, 54)
                val currentCompositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val currentCompositionLocalMap1 = composer.currentCompositionLocalMap
                val q3 = R.a_2.d(composer, R.n_2.d)
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                // Opens the second node, nested in the first and set up with the same four steps,
                // from g0 and a modifier taken from R.n_2.d alone.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(b)
                } else {
                    composer.useNode()
                }
                val composer2 = Updater.constructor_impl(composer)
                Updater.set_impl_2(composer2, g0, f2)
                Updater.set_impl_2(composer2, currentCompositionLocalMap1, e1)
                if (composer2.inserting || composer2.rememberedValue() != currentCompositeKeyHash1) {
                    e.d_2.u(currentCompositeKeyHash1, composer2, currentCompositeKeyHash1, g1)
                }
                Updater.set_impl_2(composer2, q3, d2)
                // arg must be an AuthState2. z1 is true only for AuthState, the alias this file
                // gives to Authenticated, and only then is a photo URL read.
                val k = arg as AuthState2
                val z1 = k is AuthState
                val h: AuthState? = if (z1) k as AuthState else null
                // s stays null for any state other than Authenticated and is then passed as null
                // to AvatarContent.
                val s = h?.photoUrl
                // Gets a modifier built from R.n_2.d with size 72 and F.e_2.a, a color from the
                // theme's m group, and an AvatarContent lambda with case 1 for the photo URL.
                O.t2_2.a(
                    a.a_2.m(androidx.compose.foundation.layout.c_2.h(R.n_2.d, 72f), F.e_2.a),
                    null,
                    O.I1.m(composer).c,
                    0L,
                    0.0f,
                    0.0f,
                    null,
                    ComposableLambdaKt.rememberComposableLambda(-1549628056, true, AvatarContent(s, 1), composer, 54),
                    composer,
                    12582912,
                    122
                )
                // The weight 1.0 with fill set to true is applied to the third node, the column
                // that holds the text lines.
                val q4 = z.i0_2.a.a(R.n_2.d, 1.0f, true)
                val x2 = z.w_2.a(c, p, composer, 0)
                val currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
                val q5 = R.a_2.d(composer, q4)
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                // Opens the third node, nested inside the second, which holds the text lines
                // below.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(b)
                } else {
                    composer.useNode()
                }
                val composer3 = Updater.constructor_impl(composer)
                Updater.set_impl_2(composer3, x2, f2)
                Updater.set_impl_2(composer3, currentCompositionLocalMap2, e1)
                if (composer3.inserting || composer3.rememberedValue() != currentCompositeKeyHash2) {
                    e.d_2.u(currentCompositeKeyHash2, composer3, currentCompositeKeyHash2, g1)
                }
                Updater.set_impl_2(composer3, q5, d2)
                // The group wraps the authenticated branch, so its slots are kept separate from
                // the empty case where nothing is emitted.
                composer.startReplaceGroup(1882677537)
                // Outside the Authenticated state the inner column stays empty, while the avatar
                // and the trailing action are still emitted.
                if (z1) {
                    val ss = arrayOfNulls<String>(2)
                    val h1 = k as AuthState
                    ss[0] = h1.firstName
                    ss[1] = h1.lastName
                    // Non-null parts are joined with one space. For example, first name Ana with a
                    // null last name gives "Ana"; both null give "", which is blank and becomes
                    // null below; a blank last name such as "" still gives "Ana ", which is kept.
                    var s1: String? = ss.filterNotNull().joinToString(" ")
                    // A blank result is dropped, so no name line is shown.
                    if (s1.isNullOrBlank()) {
                        s1 = null
                    }
                    // The nested group keeps the optional name line in its own slot, so the email
                    // and the lines after it keep their positions whether or not the name is
                    // shown.
                    composer.startReplaceGroup(1882685211)
                    if (s1 != null) {
                        val h1t: TextStyle = O.I1.p(composer).h
                        O.G2_2.b(s1, null, 0L, 0L, null, E0.z_2.j, null, 0L, null, null, 0L, 0, false, 0, 0, null, h1t, composer, 196608, 0, 65502)
                    }
                    composer.endReplaceGroup()
                    val k1: TextStyle = O.I1.p(composer).k
                    val s2 = O.I1.m(composer).s
                    // The email is always shown when authenticated, with color s and text style k
                    // from the theme.
                    O.G2_2.b(h1.email, null, s2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, k1, composer, 0, 0, 65530)
                    z.e_2.b(androidx.compose.foundation.layout.c_2.c(R.n_2.d, 4f), composer, 6)
                    // The provider is passed after the composer and a changed value of 0, the
                    // order this function takes.
                    formatPlatformName(composer, 0, h1.provider)
                }
                composer.endReplaceGroup()
                // Closes the third node first, so the call below is emitted into the second node,
                // after the avatar and the column.
                composer.endNode()
                val p1 = AccountMidaTix.editIconLambda
                // captured must be a () -> Unit; it is passed together with editIconLambda as the
                // first two non-null arguments.
                O.I1.g(captured as () -> Unit, null, false, null, null, p1, composer, 196608, 30)
                // These two calls close the second node and then the outer node, matching the
                // three opens above; leaving one out would leave the nodes that follow nested in
                // the wrong parent.
                composer.endNode()
                composer.endNode()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            Unit
        }
        5 -> {
            val cardScope = p1 as ColumnScope
            val composer = p2 as Composer
            val intValue = (p3 as Number).toInt()
            if ((intValue and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -56094788,
                        intValue,
                        -1,
                        "app.zenmenia.ui.screens.account.SubscriptionSection.<anonymous> (AccountScreen.kt:328)"
                    )
                }
                // The padding of 16 is applied to c_2.a, and the result becomes the modifier of
                // the outer node.
                val q = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.c_2.a, 16f)
                val n1 = R.b_2.n
                val g0 = z.f0_2.b(z.m_2.a, n1, composer, 48)
                val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val currentCompositionLocalMap = composer.currentCompositionLocalMap
                val q1 = R.a_2.d(composer, q)
                val b = q0.j_2.b
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                // Opens the outer node, which later holds the column of title and label and then
                // the action button.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(b)
                } else {
                    composer.useNode()
                }
                val composer1 = Updater.constructor_impl(composer)
                val f2 = q0.j_2.f
                Updater.set_impl_2(composer1, g0, f2)
                val e1 = q0.j_2.e
                Updater.set_impl_2(composer1, currentCompositionLocalMap, e1)
                val g1 = q0.j_2.g
                if (composer1.inserting || composer1.rememberedValue() != currentCompositeKeyHash) {
                    e.d_2.u(currentCompositeKeyHash, composer1, currentCompositeKeyHash, g1)
                }
                val d2 = q0.j_2.d
                Updater.set_impl_2(composer1, q1, d2)
                // The weight 1.0 with fill set to true makes the inner column share the outer
                // node's space with the button that follows.
                val q3 = z.i0_2.a.a(R.n_2.d, 1.0f, true)
                val x1 = z.w_2.a(z.m_2.c, R.b_2.p, composer, 0)
                val currentCompositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val currentCompositionLocalMap1 = composer.currentCompositionLocalMap
                val q4 = R.a_2.d(composer, q3)
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                // Opens the inner node for the title and the label; it is closed before the button
                // call so that the button lands in the outer node.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(b)
                } else {
                    composer.useNode()
                }
                val composer2 = Updater.constructor_impl(composer)
                Updater.set_impl_2(composer2, x1, f2)
                Updater.set_impl_2(composer2, currentCompositionLocalMap1, e1)
                if (composer2.inserting || composer2.rememberedValue() != currentCompositeKeyHash1) {
                    e.d_2.u(currentCompositeKeyHash1, composer2, currentCompositeKeyHash1, g1)
                }
                Updater.set_impl_2(composer2, q4, d2)
                // The title is a fixed literal, drawn with text style i from the theme and a
                // changed value of 6.
                O.G2_2.b("Subscription", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, O.I1.p(composer).i, composer, 6, 0, 65534)
                z.e_2.b(androidx.compose.foundation.layout.c_2.c(R.n_2.d, 4f), composer, 6)
                // captured must be a SubscriptionState and is read as a plain value, not through a
                // State.
                val o = captured as SubscriptionState
                // Only SubscriptionState.Pro gets the premium label. Every other state shows
                // the free label with color r.
                if (o is SubscriptionState.Pro) {
                    // Each branch gets its own group key, so switching between Pro and any other
                    // state replaces the group instead of reusing the other branch's slots.
                    composer.startReplaceGroup(-1454317529)
                    O.t2_2.a(null, O.I1.o(composer).b, O.I1.m(composer).c, 0L, 0.0f, 0.0f, null, AccountMidaTix.proLabelLambda, composer, 12582912, 121)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1453609272)
                    O.t2_2.a(null, O.I1.o(composer).b, O.I1.m(composer).r, 0L, 0.0f, 0.0f, null, AccountMidaTix.freeLabelLambda, composer, 12582912, 121)
                    composer.endReplaceGroup()
                }
                // Closes the inner node; the button content lambda is built after it, in the outer
                // node.
                composer.endNode()
                // The content lambda is a ComposeLambda with case 4 built for the same
                // subscription state, so its content follows the state shown above.
                val lambda = ComposableLambdaKt.rememberComposableLambda(-1432745968, true, ComposeLambda(o, 4), composer, 54)
                // arg must be a () -> Unit and becomes the button's click handler, with the lambda
                // above as its content.
                O.I1.b(arg as () -> Unit, null, false, null, null, null, null, null, null, lambda, composer, 805306368, 510)
                // Closes the outer node, the second of the two opened in this case.
                composer.endNode()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            Unit
        }
        else -> {
            val cardScope = p1 as ColumnScope
            val composer = p2 as Composer
            val intValue = (p3 as Number).toInt()
            // Same skip rule as the other card bodies.
            if ((intValue and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2129907369, intValue, -1, "app.zenmenia.ui.screens.dashboard.StatCard.<anonymous> (DashboardScreen.kt:204)")
                }
                val q = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.c_2.a, 12f)
                val q1 = R.b_2.q
                // The column spacing of 4 is built with R.b_2.q and a changed value of 54.
                val x1 = z.w_2.a(z.m_2.g(4f), q1, composer, 54)
                val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val currentCompositionLocalMap = composer.currentCompositionLocalMap
                val q2 = R.a_2.d(composer, q)
                val b = q0.j_2.b
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                // Only one node is opened here; the single endNode below closes it after both
                // texts.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(b)
                } else {
                    composer.useNode()
                }
                val composer1 = Updater.constructor_impl(composer)
                Updater.set_impl_2(composer1, x1, q0.j_2.f)
                Updater.set_impl_2(composer1, currentCompositionLocalMap, q0.j_2.e)
                val g1 = q0.j_2.g
                if (composer1.inserting || composer1.rememberedValue() != currentCompositeKeyHash) {
                    e.d_2.u(currentCompositeKeyHash, composer1, currentCompositeKeyHash, g1)
                }
                Updater.set_impl_2(composer1, q2, q0.j_2.d)
                val g2 = O.I1.p(composer).g
                val k = E0.z_2.k
                // arg must be a String and is drawn first, with style g and weight E0.z_2.k.
                O.G2_2.b(arg as String, null, 0L, 0L, null, k, null, 0L, null, null, 0L, 0, false, 0, 0, null, g2, composer, 196608, 0, 65502)
                val o4 = O.I1.p(composer).o
                val s = O.I1.m(composer).s
                // captured must also be a String; it is drawn second in color s with style o.
                O.G2_2.b(captured as String, null, s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, o4, composer, 0, 0, 65530)
                // Closes the only node of this branch after both texts have been emitted into it.
                composer.endNode()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            Unit
        }
    }
}
