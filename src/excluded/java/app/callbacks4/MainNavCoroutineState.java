/*
 * Holds the suspended progress of MainNavActivity.processDeepLink between resumptions: the pending
 * deep-link request, the value it was resumed with and a state word.
 */
package app.callbacks4;

import com.bralador.bralador.activities.MainNavActivity;

import app.deeplink.BaseParcelable;

import kotlin.coroutines.Continuation;

public final class MainNavCoroutineState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BaseParcelable request;
    public Object result;
    public int state;
    public final MainNavActivity activity;

    public MainNavCoroutineState(MainNavActivity activity, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the top bit set, processDeepLink reads its inputs from these fields instead of from
        // its null request argument.
        this.state |= Integer.MIN_VALUE;
        return MainNavActivity.processDeepLink(this.activity, null, this);
    }
}
