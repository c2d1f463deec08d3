/*
 * Wraps a FocusController as a no-argument callback that clears focus through
 * FocusOwner.clearFocus(6, true) and returns Unit; every action value, known or not, takes that
 * same path.
 */
package emailregistration;

import focus.FocusController;
import focus.FocusOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecomposeLambda implements Function0 {

    public final int action;

    public final FocusController target;

    public RecomposeLambda(FocusController target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            // Each case casts target to FocusOwner, which throws ClassCastException if it is not
            // one.
            case 0:
                ((FocusOwner) target).clearFocus(6, true);
                return Unit.INSTANCE;
            case 1:
                ((FocusOwner) target).clearFocus(6, true);
                return Unit.INSTANCE;
            default:
                ((FocusOwner) target).clearFocus(6, true);
                return Unit.INSTANCE;
        }
    }
}
