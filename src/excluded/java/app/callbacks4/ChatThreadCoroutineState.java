/*
 * Holds the resume state of ChatThreadActivity.scrollToMessage: the value passed on resume and a
 * flag word.
 */
package app.callbacks4;

import com.bralador.bralador.activities.ChatThreadActivity;

import kotlin.coroutines.Continuation;

public final class ChatThreadCoroutineState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final ChatThreadActivity activity;

    public ChatThreadCoroutineState(ChatThreadActivity activity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the other 31 bits, then calls scrollToMessage again with
        // this object.
        this.state |= Integer.MIN_VALUE;
        return ChatThreadActivity.scrollToMessage(this.activity, null, this);
    }
}
