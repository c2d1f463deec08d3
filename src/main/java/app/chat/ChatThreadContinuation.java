/*
 * Suspension state for AppNavigator.openUserProfile. It keeps the label, the last result and an
 * Activity, and on resume calls openUserProfile again with null arguments and itself, so the call
 * continues from its saved label.
 */
package app.chat;

import android.app.Activity;

public final class ChatThreadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Activity activity;
    public Object result;
    public final AppNavigator owner;
    public int label;

    public ChatThreadContinuation(AppNavigator appNavigator, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = appNavigator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.openUserProfile(null, null, this);
    }
}
