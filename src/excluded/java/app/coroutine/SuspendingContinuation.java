/*
 * Holds the fields for a suspended ChildNodeRegistry.dispatch call; the owner given at
 * construction is the registry that gets re-entered.
 */
package app.coroutine;

import continuation.BaseContinuation;

import geometry.LayoutBounds;

/** Continuation for ChildNodeRegistry#dispatch: stores the resumed value and re-enters the call. */
public final class SuspendingContinuation extends BaseContinuation {

    public LayoutBounds result;
    public int state;                // suspend label
    public final ChildNodeRegistry owner;
    public Object lastInput;
    public Object[] args;
    public int spillIndex;
    public int spillCount;

    public SuspendingContinuation(ChildNodeRegistry owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.lastInput = input;
        // Sets the sign bit of state while keeping its lower bits, then hands this continuation
        // back to dispatch with null bounds.
        this.state |= Integer.MIN_VALUE;
        return this.owner.dispatch((LayoutBounds) null, this);
    }
}
