/*
 * Captures a two-argument callback and two MutableState holders, and on invoke passes the holders'
 * current values, first then last, to the callback. The values are read at call time, not at
 * construction.
 */
package midatix;

import androidx.compose.runtime.MutableState;

import java.text.SimpleDateFormat;

public final class NameSaveAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function2 onSave;
    public final MutableState firstState;
    public final MutableState lastState;

    public NameSaveAction(kotlin.jvm.functions.Function2 composableFunction, MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.onSave = composableFunction;
        this.firstState = mutableState;
        this.lastState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Reading the shared formatter makes sure AccountScreenFormats is initialized.
                SimpleDateFormat dateFormat = AccountScreenKt.isoDateFormat;
                this.onSave.invoke(firstState.getValue(), lastState.getValue());
                return Q4.o_2.a;
            }
            default:
                // Differs from kind 0 only by skipping the static field read; every kind other
                // than 0 lands here.
                this.onSave.invoke(firstState.getValue(), lastState.getValue());
                return Q4.o_2.a;
        }
    }
}
