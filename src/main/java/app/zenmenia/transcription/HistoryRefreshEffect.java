package app.zenmenia.transcription;

import Q4.o_2;

import androidx.compose.runtime.MutableState;

import java.text.SimpleDateFormat;

import k2.K_2;

/**
 * Coroutine body that triggers the refresh action once, only if the refresh flag is set when it
 * runs.
 */
public final class HistoryRefreshEffect extends W4.i implements e5.e_2 {
    public final e5.a_2 $onRefresh;
    public final MutableState<Boolean> $refreshNeeded;

    public HistoryRefreshEffect(e5.a_2 clickAction, MutableState<Boolean> mutableState, U4.c_2 continuation) {
        super(2, continuation);
        this.$onRefresh = clickAction;
        this.$refreshNeeded = mutableState;
    }

    @Override
    public final U4.c_2 create(Object obj, U4.c_2 continuation) {
        // Each launch gets a fresh instance carrying the same action and state with the new
        // continuation.
        return new HistoryRefreshEffect(this.$onRefresh, this.$refreshNeeded, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HistoryRefreshEffect) create(obj, (U4.c_2) obj2)).invokeSuspend(o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried in the resumed result before any work is done.
        K_2.K0(obj);
        SimpleDateFormat dateFormat = HistoryDateFormats.dateFormat;
        // The flag is read, not cleared here; whoever supplied it must reset it to avoid repeat
        // refreshes.
        if (((Boolean) this.$refreshNeeded.getValue()).booleanValue()) {
            this.$onRefresh.invoke();
        }
        return o_2.a;
    }
}
