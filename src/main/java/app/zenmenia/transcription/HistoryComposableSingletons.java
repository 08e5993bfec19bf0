/*
 * Keeps one shared ComposableLambda per history-screen slot, each created once when the class
 * loads. Six bodies are HistoryComposables constants picked by index, and one wraps
 * DeleteIconContent. The body at index 1 reads historyTitleComposable back from here, so the two
 * classes refer to each other.
 */
package app.zenmenia.transcription;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class HistoryComposableSingletons {

    /**
     * Each key equals the one its body passes to traceEventStart, for example -1867343554 for
     * index 0. The false argument marks the lambda as untracked.
     */
    public static final ComposableLambda historyTitleComposable = ComposableLambdaKt.composableLambdaInstance(-1867343554, false, HistoryComposables.historyTitleLambda);

    public static final ComposableLambda historyIconComposable = ComposableLambdaKt.composableLambdaInstance(1209466234, false, HistoryComposables.historyIconLambda);

    public static final ComposableLambda searchHintComposable = ComposableLambdaKt.composableLambdaInstance(224693566, false, HistoryComposables.searchHintLambda);

    public static final ComposableLambda searchIconComposable = ComposableLambdaKt.composableLambdaInstance(670230877, false, HistoryComposables.searchIconLambda);

    /**
     * The swipe-to-dismiss background uses DeleteIconContent rather than one of the
     * HistoryComposables indexes; its composable invoke is wrapped as the slot's function type.
     */
    public static final ComposableLambda dismissBackground = ComposableLambdaKt.composableLambdaInstance(-1549317378, false,
            (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> { DeleteIconContent.INSTANCE.invoke(scope, composer, changed); return Unit.INSTANCE; });

    public static final ComposableLambda copyIcon = ComposableLambdaKt.composableLambdaInstance(-1276723870, false, HistoryComposables.copyButtonLambda);

    /**
     * shareButtonLambda has index 5, which has no case of its own and runs the default branch of
     * HistoryComposables.invoke.
     */
    public static final ComposableLambda shareIcon = ComposableLambdaKt.composableLambdaInstance(-1465622823, false, HistoryComposables.shareButtonLambda);
}
