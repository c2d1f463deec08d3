/*
 * Keeps the locals of a suspended OnboardingScreens.invokeIfMissing call, a string, list state,
 * cache and callback, across suspension. Resuming stores the result, sets label's sign bit and
 * re-enters invokeIfMissing with null arguments and this object.
 */
package ui.community;

import app.coroutines.DataCache;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;

import lazylist.LazyListState;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public String value;
    public LazyListState listState;
    public DataCache cache;
    public Function0 callback;
    public Object result;
    public int label;

    public LoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return OnboardingScreens.invokeIfMissing(null, null, null, null, this);
    }
}
