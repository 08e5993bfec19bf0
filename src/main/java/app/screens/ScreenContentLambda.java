/*
 * Renders one part of a bottom bar item for a Screen, chosen by kind. Kind 0 passes the screen's
 * icon and title to Q0_2.a, and every other kind passes only the title to G2_2.b. Both paths share
 * the same skip check and trace bracketing. The labeled block sends every path to a single Unit
 * return.
 */
package app.screens;

import O.G2_2;
import O.Q0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import navigation.Screen;

public final class ScreenContentLambda implements Function2
{
    /**
     * 0 selects the icon path. Any other value, not just 1, selects the title path, because the
     * switch routes every non-zero value to default.
     */
    public final int kind;
    /**
     * Supplies the title to both paths and the icon to kind 0 only.
     */
    public final Screen screen;
    
    public ScreenContentLambda(final Screen screen, final int kind) {
        this.kind = kind;
        this.screen = screen;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        int intValue = 0;
        done: {
            switch (this.kind) {
                default: {
                    final Composer composer = (Composer)o;
                    intValue = ((Number)o2).intValue();
                    // Low bits equal to 2 mean unchanged inputs. If skipping is also allowed, the
                    // composer keeps the previous text and jumps to the group end without starting
                    // a trace.
                    if ((intValue & 0x3) == 0x2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        break done;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(729266811, intValue, -1, "app.zenmenia.ui.ZenmeniaApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ZenmeniaApp.kt:84)");
                    }
                    final Screen item = this.screen;
                    // Only the first argument carries data from the screen. Every other value is a
                    // fixed zero, null or false.
                    G2_2.b(item.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break done;
                    }
                    break done;
                }
                case 0: {
                    final Composer composer2 = (Composer)o;
                    intValue = ((Number)o2).intValue();
                    if ((intValue & 0x3) == 0x2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        break done;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1190585976, intValue, -1, "app.zenmenia.ui.ZenmeniaApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ZenmeniaApp.kt:83)");
                    }
                    final Screen item = this.screen;
                    // The title goes in as the second argument, next to the icon.
                    Q0_2.a(item.icon, item.title, null, 0L, composer2, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break done;
                    }
                    break done;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
