/*
 * Saved frame for a suspended AnimationManager.animate call. When resumed, invokeSuspend stores
 * the result and sets the top bit of label so animate treats the call as a resume of this frame.
 * It then re-enters animate with null arguments, because the saved frame supplies the state.
 */
package app.wiring;

import app.handlers.AnimationManager;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AnimationContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AnimationManager handler;

    public AnimationContinuation(AnimationManager animationManager, ContinuationImpl continuation2) {
        super(continuation2);
        this.handler = animationManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.handler.animate(null, null, this);
    }
}
