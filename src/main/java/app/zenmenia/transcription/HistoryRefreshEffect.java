/*
 * Runs a single refresh check as a coroutine body: if refreshNeeded holds true at the moment it
 * runs, onRefresh is called once; otherwise nothing happens. The flag is only read here and never
 * cleared, so resetting it is left to whoever owns the state.
 */
package app.zenmenia.transcription;

import Q4.o_2;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HistoryRefreshEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onRefresh;
    public final MutableState<Boolean> refreshNeeded;

    public HistoryRefreshEffect(Function0 onRefresh, MutableState<Boolean> refreshNeeded, Continuation continuation) {
        super(2, continuation);
        this.onRefresh = onRefresh;
        this.refreshNeeded = refreshNeeded;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HistoryRefreshEffect(this.onRefresh, this.refreshNeeded, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, which ignores obj, and starts it with
        // o_2.a as the resume value.
        return ((HistoryRefreshEffect) create(obj, (Continuation) obj2)).invokeSuspend(o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before the flag is read.
        ResultKt.throwOnFailure(obj);
        if (this.refreshNeeded.getValue()) {
            this.onRefresh.invoke();
        }
        return o_2.a;
    }
}
