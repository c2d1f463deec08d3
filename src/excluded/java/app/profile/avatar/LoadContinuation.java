/*
 * Resumes the static ChatInputViewModel.uploadMedia after it suspends, keeping the result in value
 * and passing the view model and this object back in.
 */
package app.profile.avatar;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ChatInputViewModel owner;
    public int stateFlags;
    public Object value;

    public LoadContinuation(ChatInputViewModel chatInputViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = chatInputViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // The sign bit flags the call as a resume.
        this.stateFlags |= Integer.MIN_VALUE;
        return ChatInputViewModel.uploadMedia(this.owner, this);
    }
}
