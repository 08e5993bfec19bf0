/*
 * Builds the set of bottom-bar routes once when the class loads, and defines the app's root
 * composable. The root composable resolves a MainViewModel from the current ViewModelStoreOwner
 * unless defaults are still valid, and observes the auth and onboarding values as State. It shows
 * nothing while auth is Loading; otherwise it picks a start route and hands a NavHostLambda2 to
 * Defaults.a. Both exit paths register a ZenmeniaAppUpdater so the composer can rerun the function
 * with the same view model and flags.
 */
package app.screens;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.auth.Loading;
import app.main.MainViewModel;
import app.auth.Unauthenticated;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import k2.K_2;

import navigation.Screen;

import theme.Defaults;

public abstract class ZenmeniaAppKt {

    /**
     * Holds the screens in the same order as Screen.navigationItems.
     */
    public static final List<Screen> bottomBarScreens;
    // Routes on which the bottom bar is shown.
    public static final Set<String> bottomBarRoutes;


    static {
        List<Screen> screens = CollectionsKt.toList(
                Screen.navigationItems
        );

        bottomBarScreens = screens;

        // Pre-sized to the screen count, since a List is a Collection. The value 10 is used only
        // for inputs that are not collections.
        List<String> routes = new ArrayList<>(
                CollectionsKt.collectionSizeOrDefault(screens, 10));

        Iterator<Screen> it = screens.iterator();

        while (it.hasNext())
            routes.add(it.next().route);

        // toSet drops duplicates, so two screens sharing a route give one entry.
        bottomBarRoutes = CollectionsKt.toSet(routes);
    }

    public static final void ZenmeniaApp(MainViewModel viewModel, Composer composer, int n) {
        int dirtyFlags;
        Composer restartGroup = composer.startRestartGroup(1012312646);


        // When bits 1–2 of n are clear, the caller gave no change information for viewModel, so 2
        // is ORed in and the parameter counts as unchanged. For example, n = 0 gives dirtyFlags =
        // 2, which can skip below.
        if ((n & 6) == 0) {
            dirtyFlags = n | 2;
        } else {
            dirtyFlags = n;
        }


        if ((dirtyFlags & 3) == 2 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        } else {
            restartGroup.startDefaults();

            // If bit 0 of n is set and defaults are valid, the passed viewModel is kept. Otherwise
            // it is replaced by the one resolved from the owner, so a direct call with n = 0
            // ignores the given view model.
            if ((n & 1) != 0 && !restartGroup.getDefaultsInvalid()) {
                restartGroup.skipToGroupEnd();
            } else {
                restartGroup.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = N1.b_2.a(restartGroup, 0);


                // A missing owner fails at once, because no view model can be resolved without a
                // store owner.
                if (owner == null)
                    throw new IllegalStateException(
                            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    );


                ViewModelProvider.Factory factory = K_2.y(owner, restartGroup);


                restartGroup.startReplaceableGroup(1729797275);

                // Owners that offer default creation extras pass them to creation; all others use
                // CreationExtras.Empty.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;

                ViewModel created = F5.l_2.L(MainViewModel.class, owner, factory, extras, restartGroup);

                restartGroup.endReplaceableGroup();
                restartGroup.endReplaceableGroup();

                viewModel = (MainViewModel) created;
            }

            int flags = dirtyFlags & ~0xe;
            restartGroup.endDefaults();


            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                    1012312646, flags, -1, "app.zenmenia.ui.ZenmeniaApp (ZenmeniaApp.kt:30)");

            State authState = K_2.r(viewModel.authState, restartGroup);
            State onboardingState = K_2.r(viewModel.onboardingComplete, restartGroup);


            // While Loading, nothing is emitted. The restart group still ends and registers an
            // updater with kind 0, so the function can be rerun.
            if (authState.getValue() instanceof Loading) {
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();

                ScopeUpdateScope updateScope = restartGroup.endRestartGroup();

                if (updateScope != null)
                    updateScope.updateScope(new ZenmeniaAppUpdater(viewModel, n, 0));

                return;
            }


            // The main route is used only when auth is not Unauthenticated and onboarding is true.
            // Authenticated with false, or Unauthenticated with true, both give "onboarding".
            String startRoute = !(authState.getValue() instanceof Unauthenticated)
                    && ((Boolean) onboardingState.getValue()).booleanValue()
                    ? Screen.main.route : "onboarding";


            Defaults.a(false, ComposableLambdaKt.rememberComposableLambda(
                            -939447797, true,
                                    new NavHostLambda2(authState, startRoute, viewModel, onboardingState),
                            restartGroup, 54), restartGroup, 48);

            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        }

        ScopeUpdateScope updateScope = restartGroup.endRestartGroup();

        if (updateScope != null)
            updateScope.updateScope(new ZenmeniaAppUpdater(viewModel, n, 1));
    }

}
