/*
 * Each instance is a callback for one action code. On invoke it writes the flag before calling
 * onDone, so onDone already sees the new value.
 */
package app.community.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Sets the shown flag according to the action, then runs the callback.
public final class ToggleFlagAction implements Function0 {

    /**
     * Only 1 sets the flag true; 0, 2 and any other value set it false.
     */
    public final int action;

    public final Function0 onDone;

    /**
     * Written on every invoke, even when it already holds the new value.
     */
    public final MutableState showState;

    public ToggleFlagAction(Function0 function, MutableState state, int action) {
        this.action = action;
        this.onDone = function;
        this.showState = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0:
                this.showState.setValue(Boolean.FALSE);
                this.onDone.invoke();
                return Unit.INSTANCE;
            case 1:
                this.showState.setValue(Boolean.TRUE);
                this.onDone.invoke();
                return Unit.INSTANCE;
            case 2:
                this.showState.setValue(Boolean.FALSE);
                this.onDone.invoke();
                return Unit.INSTANCE;
            default:
                this.showState.setValue(Boolean.FALSE);
                this.onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
