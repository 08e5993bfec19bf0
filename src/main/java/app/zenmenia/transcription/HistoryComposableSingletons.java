package app.zenmenia.transcription;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Wraps each body in a composable lambda; every numeric key must equal the trace key used in that
 * body.
 */
public abstract class HistoryComposableSingletons {

    /**
     * The false flag means these instances do not track recomposition scopes of their own.
     */
    public static final ComposableLambda historyTitleComposable = ComposableLambdaKt.composableLambdaInstance(-1867343554, false, HistoryComposables.historyTitleLambda);

    public static final ComposableLambda historyIconComposable = ComposableLambdaKt.composableLambdaInstance(1209466234, false, HistoryComposables.historyIconLambda);

    public static final ComposableLambda searchHintComposable = ComposableLambdaKt.composableLambdaInstance(224693566, false, HistoryComposables.searchHintLambda);

    public static final ComposableLambda searchIconComposable = ComposableLambdaKt.composableLambdaInstance(670230877, false, HistoryComposables.searchIconLambda);

    /**
     * The swipe-to-dismiss background uses DeleteIconContent rather than one of the
     * HistoryComposables indexes.
     */
    public static final ComposableLambda dismissBackground = ComposableLambdaKt.composableLambdaInstance(-1549317378, false, DeleteIconContent.INSTANCE);

    public static final ComposableLambda copyIcon = ComposableLambdaKt.composableLambdaInstance(-1276723870, false, HistoryComposables.copyButtonLambda);

    public static final ComposableLambda shareIcon = ComposableLambdaKt.composableLambdaInstance(-1465622823, false, HistoryComposables.shareButtonLambda);
}
