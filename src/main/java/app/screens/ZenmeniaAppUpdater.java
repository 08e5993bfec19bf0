/*
 * A recompose-scope callback stored by ZenmeniaAppKt.ZenmeniaApp. Each call ignores its second
 * argument and reruns that function.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import app.main.MainViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts ZenmeniaApp on recomposition with the same view model and flags. Both kinds run the same
 * call.
 */
public final class ZenmeniaAppUpdater implements Function2
{
    public final int kind;
    public final MainViewModel viewModel;
    /**
     * The original n from the call. Kind 0 comes from the Loading exit and kind 1 from the normal
     * exit.
     */
    public final int flags;
    
    public ZenmeniaAppUpdater(final MainViewModel viewModel, final int flags, final int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.flags = flags;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Composer composer = (Composer)o;
        switch (kind) {
            case 0: {
                // Setting bit 0 before updateChangedFlags lets ZenmeniaApp skip its view model
                // lookup while defaults remain valid, so the stored viewModel is reused.
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                ZenmeniaAppKt.ZenmeniaApp(this.viewModel, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                ZenmeniaAppKt.ZenmeniaApp(this.viewModel, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
