package app.chat7;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandler;
import diagnostics.ErrorMessages;
import flow.MutableLiveState;
import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import retrofit2.HttpException;

public final class ChatExceptionHandler extends AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final int variant;
    public final ChatRoomViewModel viewModel;

    public ChatExceptionHandler(ChatRoomViewModel chatRoomViewModel, int variant) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.variant = variant;
        this.viewModel = chatRoomViewModel;
    }

    @Override
    public final void handleException(Throwable th, CoroutineContext coroutineContext) {
        // Variants 0 and 1 only log analytics reporting failures. Variant 2 handles send failures,
        // 3 handles bottom view initialisation, and any other value handles updated-message
        // subscription errors.
        switch (this.variant) {
            case 0:
                this.viewModel.analyticsTracker.error(ChatRoomViewModel.class.getSimpleName(), "Failed to report analytics event", th);
                return;
            case 1:
                this.viewModel.analyticsTracker.error(ChatRoomViewModel.class.getSimpleName(), "Failed to report analytics event", th);
                return;
            case 2:
                ChatRoomViewModel chatRoomViewModel = this.viewModel;
                chatRoomViewModel.analyticsTracker.error(ChatRoomViewModel.class.getSimpleName(), "Failed to send a message", th);
                MutableLiveState mutableLiveState = chatRoomViewModel.draftAttachment;
                // HTTP errors other than 405, and all non-HTTP errors, emit the exception message
                // to draftAttachment; that message may be null.
                if (th instanceof HttpException) {
                    // 405 is answered with a dedicated signal instead of the error text
                    if (((HttpException) th).a == 405) {
                        // Here replyTarget gets Unit and draftAttachment gets nothing.
                        chatRoomViewModel.replyTarget.tryEmit(Unit.INSTANCE);
                        return;
                    } else {
                        mutableLiveState.tryEmit(th.getMessage());
                        return;
                    }
                }
                mutableLiveState.tryEmit(th.getMessage());
                return;
            case 3:
                this.viewModel.analyticsTracker.error(ChatRoomViewModel.class.getSimpleName(), "Failed to init bottom view type", th);
                return;
            default:
                // Only the message built from the throwable is logged here, unlike the other
                // variants, which pass the throwable.
                this.viewModel.analyticsTracker.error(ChatRoomViewModel.class.getSimpleName(), ErrorMessages.concat("subscribeToUpdatedMessage got error ", th));
                return;
        }
    }
}
