/*
 * Composable body shared through a single instance. For kind 0 it draws the text "None", skipping
 * the work when Compose allows; any other kind runs the same skip check and starts a trace event.
 */
package keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import material.Text;

public final class ComposableSingletonLambda implements Function2 {
    public final int kind;
    public static final ComposableSingletonLambda INSTANCE = new ComposableSingletonLambda(0);

    public ComposableSingletonLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object rc, Object changed) {
        Composer composer = (Composer) rc;
        switch (kind) {
            case 0 -> {
                int changedFlags = ((Number) changed).intValue();
                // When the low two bits of the changed flags equal 2 and the composer is skipping,
                // the group is skipped and nothing is drawn again.
                if ((changedFlags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                } else {
                    // Trace start and end are both guarded by isTraceInProgress, so they stay
                    // paired; the key matches the one ComposableSingletons registers this lambda
                    // with.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-833263908, changedFlags, -1, "example.voicekeys.keyboard.ui.ComposableSingletons$KeyboardViewKt.lambda-1.<anonymous> (KeyboardView.kt:366)");
                    }

                    int textChanged = 6;
                    // Only the text and the composer are given; the remaining arguments are left
                    // to the defaults that the final mask selects.
                    Text.draw("None", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, textChanged, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }

                    return Unit.INSTANCE;
                }
            }
        }

        int changedFlags = ((Number) changed).intValue();
        if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1235100704, changedFlags, -1, "example.voicekeys.keyboard.ui.PillsStrip.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KeyboardView.kt:371)");
            }

            throw null;
        }
    }
}
