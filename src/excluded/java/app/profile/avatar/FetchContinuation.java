/*
 * Resumes ChatInputViewModel.sendMessage after it suspends: the result goes into data, and
 * sendMessage is re-entered with this object in place of its argument.
 */
package app.profile.avatar;

import app.parcelable.UploadingChatMessage;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public UploadingChatMessage collector;
    public Object data;
    public final ChatInputViewModel owner;
    public int stateFlags;

    public FetchContinuation(ChatInputViewModel chatInputViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = chatInputViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.data = result;
        // The high bit marks a resume, so sendMessage reuses this continuation.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.sendMessage(null, this);
    }
}
