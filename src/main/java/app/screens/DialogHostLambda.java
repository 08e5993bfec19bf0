/*
 * Fills the bottom bar slot of the root layout. On each composition it either reuses the previous
 * output, emits nothing, or passes m1_2.a a remembered content lambda built from the current
 * destination and nav controller. NavHostLambda2 captures all three fields and recomputes showBar
 * from the current route on every recomposition.
 */
package app.screens;

import O.m1_2;

import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Bottom bar slot: the bar is drawn only on routes listed in ZenmeniaAppKt.bottomBarRoutes.
 */
public final class DialogHostLambda implements Function2
{
    public final boolean showBar;
    public final NavDestination destination;
    public final NavHostController navController;
    
    public DialogHostLambda(final boolean showBar, final NavDestination destination, final NavHostController navController) {
        this.showBar = showBar;
        this.destination = destination;
        this.navController = navController;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        final int intValue = ((Number)o2).intValue();
        // Low two bits equal to 2 mean the caller reports no changed inputs. Only then, and only
        // if the composer allows skipping, is the previous output kept.
        if ((intValue & 0x3) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1319394992, intValue, -1, "app.zenmenia.ui.ZenmeniaApp.<anonymous>.<anonymous> (ZenmeniaApp.kt:79)");
            }
            if (this.showBar) {
                // The fixed key keeps one lambda instance across recompositions while its body is
                // refreshed. ScreenContentLambda2 is built with selector 0 plus the current
                // destination and controller.
                m1_2.a(null, 0L, 0L, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(-861415534, true, new ScreenContentLambda2(0, this.destination, this.navController), composer, 54), composer, 196608);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
