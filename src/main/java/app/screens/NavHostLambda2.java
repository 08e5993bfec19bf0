/*
 * Holds two composable bodies, chosen by kind. Kind 0 creates or restores the nav controller and
 * observes its current back stack entry. It launches an auth-driven navigation effect keyed on the
 * authenticated flag and the onboarding value, and a one-time navigation events effect. It then
 * hands O1_2.a a bottom-bar lambda and a screen-content lambda. Kind 1 renders a confirm button
 * whose click action is cached and rebuilt only when its inputs change, and whose enabled flag
 * follows whether the text is blank. The four object fields hold different types per kind, so each
 * constructor decides which casts in invoke succeed.
 */
package app.screens;

import A.E_2;

import O.I1;
import O.O1_2;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;


import S1.q_2;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.auth.Authenticated;
import app.main.MainViewModel;

import app.screens2.ComposeLambda;

import screens.DialogState;

import midatix.NameSaveAction;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class NavHostLambda2 implements Function2
{
    // 0: app navigation content, 1: dictionary entry dialog confirm button
    public final int kind;
    /**
     * Kind 0: the auth State that gives the authenticated flag. Kind 1: the save callback handed
     * to NameSaveAction.
     */
    public final Object source;
    /**
     * Kind 0: the onboarding State holding a Boolean. Kind 1: the MutableState whose String text
     * drives the enabled flag.
     */
    public final State state;
    /**
     * Kind 0: the start route String. Kind 1: a second MutableState handed to NameSaveAction.
     */
    public final Object value;
    /**
     * Kind 0: the MainViewModel behind the events effect. Kind 1: the DialogState given to the
     * button label lambda.
     */
    public final Object holder;
    
    public NavHostLambda2(final State source, final String value, final MainViewModel holder, final State state) {
        this.kind = 0;
        this.source = source;
        this.value = value;
        this.holder = holder;
        this.state = state;
    }
    
    public NavHostLambda2(final Function2 source, final MutableState state, final MutableState value, final DialogState holder) {
        this.kind = 1;
        this.source = source;
        this.state = state;
        this.value = value;
        this.holder = holder;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer)o;
                final int intValue = ((Number)o2).intValue();
                final Unit unit = Unit.INSTANCE;
                if ((intValue & 0x3) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-939447797, intValue, -1, "app.zenmenia.ui.ZenmeniaApp.<anonymous> (ZenmeniaApp.kt:43)");
                    }
                    // No extra navigators are added, so rememberSaveable gets an empty inputs
                    // array and never resets the saved controller because of input changes.
                    final Navigator[] navigators = new Navigator[0];
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-312215566, 0, -1, "androidx.navigation.compose.rememberNavController (NavHostController.kt:57)");
                    }
                    final Context context = (Context)composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    final Object[] inputs = Arrays.copyOf(navigators, 0);
                    final Saver saver = SaverKt.Saver(q_2.d, new E_2(context, 15));
                    // The controller factory is cached in the composition and rebuilt only when
                    // the Context instance changes. rememberSaveable calls it only when no saved
                    // or remembered controller exists, so an existing controller is reused.
                    final boolean contextChanged = composer.changedInstance(context);
                    Object controllerFactory = composer.rememberedValue();
                    if (contextChanged || controllerFactory == Composer.Companion.getEmpty()) {
                        controllerFactory = new B5.l_2(context, 26);
                        composer.updateRememberedValue(controllerFactory);
                    }
                    final NavHostController navController = (NavHostController)RememberSaveableKt.rememberSaveable(inputs, saver, null, (Function0<NavHostController>)controllerFactory, composer, 0, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-120375203, 0, -1, "androidx.navigation.compose.currentBackStackEntryAsState (NavHostController.kt:41)");
                    }
                    // The back stack flow becomes State with initial value null, so the first
                    // composition sees no entry. A null entry gives a null destination and a null
                    // route.
                    final State backStackEntry = SnapshotStateKt.collectAsState(navController.getCurrentBackStackEntryFlow(), null, null, composer, 48, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    final NavBackStackEntry entry = (NavBackStackEntry)backStackEntry.getValue();
                    NavDestination destination;
                    if (entry != null) {
                        destination = entry.getDestination();
                    }
                    else {
                        destination = null;
                    }
                    final String route = destination != null ? destination.getRoute() : null;
                    final State authState = (State)this.source;
                    // Any auth value other than Authenticated, such as Loading or Unauthenticated,
                    // counts as false.
                    final Boolean authenticated = authState.getValue() instanceof Authenticated;
                    final Boolean onboardingDone = (Boolean)this.state.getValue();
                    composer.startReplaceGroup(435840624);
                    // The auth effect block is rebuilt when the auth State object, the controller
                    // instance or the start route changes. The replace group keeps its slot
                    // position stable.
                    final boolean authChanged = composer.changed(authState) | composer.changedInstance(navController);
                    final String startRoute = (String)this.value;
                    final boolean routeChanged = authChanged | composer.changed(startRoute);
                    Object authEffect = composer.rememberedValue();
                    if (routeChanged || authEffect == Composer.Companion.getEmpty()) {
                        authEffect = new AuthNavigationEffect(navController, startRoute, authState, null);
                        composer.updateRememberedValue(authEffect);
                    }
                    final Function2 authBlock = (Function2)authEffect;
                    composer.endReplaceGroup();
                    // LaunchedEffect restarts its coroutine only when authenticated or
                    // onboardingDone changes, and a rebuilt block alone does not restart it. For
                    // example, authenticated going from false to true cancels the running effect
                    // and starts the current block.
                    EffectsKt.LaunchedEffect(authenticated, onboardingDone, authBlock, composer, 0);
                    composer.startReplaceGroup(435856712);
                    final MainViewModel viewModel = (MainViewModel)this.holder;
                    final boolean viewModelChanged = composer.changedInstance(viewModel) | composer.changedInstance(navController);
                    Object eventsEffect = composer.rememberedValue();
                    if (viewModelChanged || eventsEffect == Composer.Companion.getEmpty()) {
                        eventsEffect = new NavigationEventsEffect(viewModel, navController, null);
                        composer.updateRememberedValue(eventsEffect);
                    }
                    final Function2 eventsBlock = (Function2)eventsEffect;
                    composer.endReplaceGroup();
                    // Keyed on Unit, this effect starts once when it enters composition.
                    // Recomposition does not restart it, even if the block above was rebuilt for a
                    // new view model or controller.
                    EffectsKt.LaunchedEffect(unit, eventsBlock, composer, 6);
                    // Recomputed on every recomposition. A null route is not in the set, so the
                    // bar stays hidden until the first entry arrives.
                    final boolean showBar = CollectionsKt.contains((Iterable)ZenmeniaAppKt.bottomBarRoutes, route);
                    // The third argument carries the bottom bar lambda. The tenth carries the
                    // content lambda, which receives the controller and start route.
                    O1_2.a(null, null,
                            ComposableLambdaKt.rememberComposableLambda(-1319394992, true, new DialogHostLambda(showBar, destination, navController), composer, 54),
                            null, null, 0, 0L, 0L, null,
                            ComposableLambdaKt.rememberComposableLambda(462584602, true, new ScreenContentLambda2(navController, startRoute), composer, 54),
                            composer, 805306752, 507);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            default: {
                final Composer composer = (Composer)o;
                final int intValue = ((Number)o2).intValue();
    
                if ((intValue & 0x3) != 0x2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1381487023, intValue, -1, "app.zenmenia.ui.screens.dictionary.DictionaryEntryDialog.<anonymous> (DictionaryScreen.kt:223)");
                    }
    
                    composer.startReplaceGroup(568087747);
    
                    Function2 onSave = (Function2) source;
                    MutableState textState = (MutableState) state;
                    MutableState otherState = (MutableState) value;
    
                    // A change in the callback or in either state discards the cached
                    // NameSaveAction, so the click always runs with the current references.
                    boolean changed = composer.changed(onSave);
                    changed |= composer.changed(textState);
                    changed |= composer.changed(otherState);
    
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new NameSaveAction(onSave, textState, otherState, 1);
                        composer.updateRememberedValue(remembered);
                    }
    
                    Function0 onClick = (Function0) remembered;
                    composer.endReplaceGroup();
    
                    // The third argument enables the button only when the text has a
                    // non-whitespace character: "" and "  " give false, while " a" gives true. The
                    // label comes from ComposeLambda with selector 10 and the DialogState.
                    I1.j(
                            onClick,
                            null,
                            !StringsKt.isBlank((String) textState.getValue()),
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            ComposableLambdaKt.rememberComposableLambda(2008333812, true, new ComposeLambda((DialogState) this.holder, 10), composer, 54),
                            composer,
                            805306368,
                            506
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
    
                return Unit.INSTANCE;
            }
        }
    }
}
