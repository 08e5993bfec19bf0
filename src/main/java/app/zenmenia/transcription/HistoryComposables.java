/*
 * Supplies the bodies for the history screen's shared composable lambdas as one Function2 class
 * whose index picks what invoke emits: a title string, a call that takes the title composable, a
 * search hint string, or one of three icons. Every branch follows the same path: read the composer
 * and the changed bits, skip the group when allowed, open a trace section if tracing is on, emit,
 * then close the section. Icon branches build their ImageVector on first use and keep it in a
 * static field elsewhere, so later compositions reuse it. Every call returns the same Unit value.
 */
package app.zenmenia.transcription;

import O.G2_2;
import O.Q0_2;
import O.v_2;

import Q4.o_2;

import R.n_2;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.foundation.layout.c_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import e0.I_2;
import e0.g_2;

import F5.d_2;

public final class HistoryComposables implements kotlin.jvm.functions.Function2 {
    /**
     * Chooses the branch in invoke. Indexes 0 to 4 each have a case, while 5 and any other value
     * fall to the default share branch.
     */
    public final int index;
    public static final HistoryComposables historyTitleLambda = new HistoryComposables(0);
    public static final HistoryComposables historyIconLambda = new HistoryComposables(1);
    public static final HistoryComposables searchHintLambda = new HistoryComposables(2);
    public static final HistoryComposables searchIconLambda = new HistoryComposables(3);
    public static final HistoryComposables copyButtonLambda = new HistoryComposables(4);
    public static final HistoryComposables shareButtonLambda = new HistoryComposables(5);

    /**
     * There is no range check: new HistoryComposables(9) is accepted and emits the share icon, the
     * same as index 5.
     */
    public HistoryComposables(int id) {
        this.index = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the copy and share branches use this value, passing it with 18 to c_2.h.
        androidx.compose.ui.Modifier arrangement = n_2.d;
        // Returned from every branch, including the ones that skip.
        kotlin.Unit unit = o_2.a;
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // When the low two bits of changed equal 2, no input changed, and if the composer
                // is also skipping, the whole group is skipped. For example, changed 6 gives 6 & 3
                // = 2 and may skip, while 7 gives 3 and always runs.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // traceEventStart and traceEventEnd are both guarded by isTraceInProgress, so
                    // a section opened here is closed by the same branch. The key matches this
                    // body's ComposableLambda key.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1867343554, changed, -1, "app.zenmenia.ui.screens.history.ComposableSingletons$HistoryScreenKt.lambda-1.<anonymous> (HistoryScreen.kt:74)");
                    }
                    // Same call shape as the search hint branch; only the string differs.
                    G2_2.b("History", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Number) obj2).intValue();
                if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1209466234, changed2, -1, "app.zenmenia.ui.screens.history.ComposableSingletons$HistoryScreenKt.lambda-2.<anonymous> (HistoryScreen.kt:74)");
                    }
                    // Emits nothing of its own beyond handing historyTitleComposable, the wrapper
                    // around index 0, to v_2.b along with default arguments.
                    v_2.b(HistoryComposableSingletons.historyTitleComposable, null, null, null, 0.0f, null, null, composer2, 6, 254);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                }
            case 2:
                Composer composer3 = (Composer) obj;
                int changed3 = ((Number) obj2).intValue();
                if ((changed3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(224693566, changed3, -1, "app.zenmenia.ui.screens.history.ComposableSingletons$HistoryScreenKt.lambda-3.<anonymous> (HistoryScreen.kt:88)");
                    }
                    G2_2.b("Search transcriptions\u2026", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                }
            case 3:
                Composer composer4 = (Composer) obj;
                int changed4 = ((Number) obj2).intValue();
                if ((changed4 & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(670230877, changed4, -1, "app.zenmenia.ui.screens.history.ComposableSingletons$HistoryScreenKt.lambda-4.<anonymous> (HistoryScreen.kt:90)");
                    }
                    // d_2.c serves as a lazy cache: null means the Filled.Search vector was never
                    // built, so the first run builds and stores it, and later runs go straight to
                    // the Q0_2.a call.
                    ImageVector imageVectorFilled = d_2.c;
                    if (imageVectorFilled == null) {
                        e0.e_2 builder = new e0.e_2("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int currentGroup = I_2.a;
                        Brush fill = e0.e_2.blackFill;
                        // A fresh path object is made for each build, and its commands are fixed
                        // literal data.
                        g_2 path = new g_2();
                        path.i(15.5f, 14.0f);
                        path.f(-0.79f);
                        path.h(-0.28f, -0.27f);
                        path.c(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f);
                        path.c(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f);
                        path.j(3.0f, 5.91f, 3.0f, 9.5f);
                        path.j(5.91f, 16.0f, 9.5f, 16.0f);
                        path.d(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f);
                        path.h(0.27f, 0.28f);
                        path.m(0.79f);
                        path.h(5.0f, 4.99f);
                        path.g(20.49f, 19.0f);
                        path.h(-4.99f, -5.0f);
                        path.b();
                        path.i(9.5f, 14.0f);
                        path.c(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
                        path.j(7.01f, 5.0f, 9.5f, 5.0f);
                        path.j(14.0f, 7.01f, 14.0f, 9.5f);
                        path.j(11.99f, 14.0f, 9.5f, 14.0f);
                        path.b();
                        // The path's collected d list is handed to the builder with the fill
                        // before builder.b() is called, so the finished vector includes it.
                        e0.e_2.a(builder, path.d, fill);
                        imageVectorFilled = builder.b();
                        // Written only after the build completes, so the cache holds either null
                        // or a finished vector.
                        d_2.c = imageVectorFilled;
                    }
                    // Unlike the copy and share branches, this call passes null as the second
                    // argument and no c_2.h modifier, with flags 48 and 12 instead of 432 and 8.
                    Q0_2.a(imageVectorFilled, null, null, 0L, composer4, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                }
            case 4:
                Composer composer5 = (Composer) obj;
                int changed5 = ((Number) obj2).intValue();
                if ((changed5 & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1276723870, changed5, -1, "app.zenmenia.ui.screens.history.ComposableSingletons$HistoryScreenKt.lambda-6.<anonymous> (HistoryScreen.kt:296)");
                    }
                    // Uses the same lazy cache as the search icon, keyed on m3.a_2.b, for the
                    // Filled.ContentCopy vector.
                    ImageVector imageVectorFilled2 = m3.a_2.b;
                    if (imageVectorFilled2 == null) {
                        e0.e_2 builder2 = new e0.e_2("Filled.ContentCopy", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int currentGroup2 = I_2.a;
                        Brush fill2 = e0.e_2.blackFill;
                        g_2 path2 = new g_2();
                        path2.i(16.0f, 1.0f);
                        path2.g(4.0f, 1.0f);
                        path2.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path2.m(14.0f);
                        path2.f(2.0f);
                        path2.g(4.0f, 3.0f);
                        path2.f(12.0f);
                        path2.g(16.0f, 1.0f);
                        path2.b();
                        path2.i(19.0f, 5.0f);
                        path2.g(8.0f, 5.0f);
                        path2.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path2.m(14.0f);
                        path2.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path2.f(11.0f);
                        path2.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path2.g(21.0f, 7.0f);
                        path2.d(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path2.b();
                        path2.i(19.0f, 21.0f);
                        path2.g(8.0f, 21.0f);
                        path2.g(8.0f, 7.0f);
                        path2.f(11.0f);
                        path2.m(14.0f);
                        path2.b();
                        e0.e_2.a(builder2, path2.d, fill2);
                        imageVectorFilled2 = builder2.b();
                        m3.a_2.b = imageVectorFilled2;
                    }
                    // Passes the description "Copy" and the c_2.h(arrangement, 18) result. The
                    // share branch repeats this call with "Share".
                    Q0_2.a(imageVectorFilled2, "Copy", c_2.h(arrangement, 18), 0L, composer5, 432, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                }
            // Reached for index 5 and for any index above 4 or below 0.
            default:
                Composer composer6 = (Composer) obj;
                int changed6 = ((Number) obj2).intValue();
                if ((changed6 & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1465622823, changed6, -1, "app.zenmenia.ui.screens.history.ComposableSingletons$HistoryScreenKt.lambda-7.<anonymous> (HistoryScreen.kt:306)");
                    }
                    // Uses the same lazy cache pattern, with R3.a_2.e_3 holding the Filled.Share
                    // vector.
                    ImageVector imageVectorFilled3 = R3.a_2.e_3;
                    if (imageVectorFilled3 == null) {
                        e0.e_2 builder3 = new e0.e_2("Filled.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int currentGroup3 = I_2.a;
                        Brush fill3 = e0.e_2.blackFill;
                        g_2 path3 = new g_2();
                        path3.i(18.0f, 16.08f);
                        path3.d(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f);
                        path3.g(8.91f, 12.7f);
                        path3.d(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f);
                        path3.k(-0.04f, -0.47f, -0.09f, -0.7f);
                        path3.h(7.05f, -4.11f);
                        path3.d(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f);
                        path3.d(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
                        path3.k(-1.34f, -3.0f, -3.0f, -3.0f);
                        path3.k(-3.0f, 1.34f, -3.0f, 3.0f);
                        path3.d(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f);
                        path3.g(8.04f, 9.81f);
                        path3.c(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f);
                        path3.d(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                        path3.k(1.34f, 3.0f, 3.0f, 3.0f);
                        path3.d(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f);
                        path3.h(7.12f, 4.16f);
                        path3.d(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                        path3.d(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f);
                        path3.d(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f);
                        path3.k(-1.31f, -2.92f, -2.92f, -2.92f);
                        path3.b();
                        e0.e_2.a(builder3, path3.d, fill3);
                        imageVectorFilled3 = builder3.b();
                        R3.a_2.e_3 = imageVectorFilled3;
                    }
                    Q0_2.a(imageVectorFilled3, "Share", c_2.h(arrangement, 18), 0L, composer6, 432, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                }
                break;
        }
        return unit;
    }
}
