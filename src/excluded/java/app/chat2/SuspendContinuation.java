/*
 * Holds the saved state of a suspended getInitiatedPopup call on PopUpDialogsManager. On resume,
 * invokeSuspend keeps the result and calls getInitiatedPopup again with this continuation.
 */
package app.chat2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PopUpDialogsManager stateOwner;
    public Object result;
    public int label;
    public final PopUpDialogsManager owner;

    public SuspendContinuation(PopUpDialogsManager popUpDialogsManager, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = popUpDialogsManager;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // ORing in the sign bit marks label while keeping its lower bits for getInitiatedPopup to
        // read.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getInitiatedPopup(this);
    }
}
