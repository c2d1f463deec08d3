/*
 * Continuation for JourneyViewModel.fetch. invokeSuspend saves the value it is resumed with and
 * calls fetch again, passing the same view model and itself.
 */
package app.chat7;

public final class OtherFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final JourneyViewModel viewModel;

    public OtherFetchContinuation(JourneyViewModel journeyViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        viewModel = journeyViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        label |= 0x80000000;
        // The value arrives in fetch through this object's result field rather than as a
        // parameter.
        return JourneyViewModel.fetch(viewModel, this);
    }
}
