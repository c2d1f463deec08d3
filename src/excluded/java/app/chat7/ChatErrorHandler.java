/*
 * Logs uncaught failures from ChatViewModel coroutines, picking the message by a kind code that is
 * fixed when the handler is built. It is a coroutine context element: the constructor hands
 * xr.z_2.a to AbstractCoroutineContextElement as its key, and B receives the failing throwable
 * with its context. Every branch logs through the view model's resourceProvider, tagged with
 * ChatViewModel's simple name. Kinds 3, 11, 12, 13 and 15 also push the throwable's localized
 * message into pendingEvents. Kind 3 additionally gives typingLiveData false.
 */
package app.chat7;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ChatErrorHandler extends AbstractCoroutineContextElement implements xr.a0_2 {
    /**
     * Selects the branch in B. Codes 0 to 19 have their own case, and any other value, negative or
     * above 19, falls to the default branch.
     */
    public final int kind;
    /**
     * Reached on every failure for its resourceProvider; some branches also use its pendingEvents
     * and typingLiveData.
     */
    public final ChatViewModel viewModel;

    public ChatErrorHandler(ChatViewModel chatViewModel, int i) {
        super(xr.z_2.a);
        this.kind = i;
        this.viewModel = chatViewModel;
    }

    @Override
    public final void B(Throwable th, CoroutineContext coroutineContext) {
        // Each branch returns right after its work, so no case falls through into the next one.
        switch (this.kind) {
            case 0:
                this.viewModel.resourceProvider.error(ChatViewModel.class.getSimpleName(), "Failed to connect with user", th);
                return;
            case 1:
                this.viewModel.resourceProvider.error(ChatViewModel.class.getSimpleName(), "Failed to fetch ice-breakers", th);
                return;
            case 2:
                this.viewModel.resourceProvider.error(ChatViewModel.class.getSimpleName(), "Failed get review object", th);
                return;
            // Kind 3 does more than log: after the error it sets typingLiveData to false and
            // queues the message in pendingEvents, all through k.
            case 3:
                ChatViewModel chatViewModel = this.viewModel;
                chatViewModel.resourceProvider.error(ChatViewModel.class.getSimpleName(), "Failed to init viewModel", th);
                chatViewModel.typingLiveData.k(Boolean.FALSE);
                // getLocalizedMessage can return null when the throwable carries no message, and
                // that null is passed to k as it is.
                chatViewModel.pendingEvents.k(th.getLocalizedMessage());
                return;
            case 4:
                this.viewModel.resourceProvider.error(ChatViewModel.class.getSimpleName(), "Failed update connection status", th);
                return;
            case 5:
                this.viewModel.resourceProvider.error(ChatViewModel.class.getSimpleName(), "Failed to save personal chat message", th);
                return;
            case 6:
                this.viewModel.resourceProvider.error(ChatViewModel.class.getSimpleName(), "Failed decline chat", th);
                return;
            // Kinds 5 and 7 log exactly the same text, so the log entry alone cannot tell which of
            // the two failed.
            case 7:
                this.viewModel.resourceProvider.error(ChatViewModel.class.getSimpleName(), "Failed to save personal chat message", th);
                return;
            case 8:
                this.viewModel.resourceProvider.error(ChatViewModel.class.getSimpleName(), "Failed to send ice-breaker message", th);
                return;
            case 9:
                this.viewModel.resourceProvider.error(ChatViewModel.class.getSimpleName(), "Failed to load messages above", th);
                return;
            case 10:
                this.viewModel.resourceProvider.error(ChatViewModel.class.getSimpleName(), "Failed to load messages below", th);
                return;
            // Kinds 11, 12, 13 and 15 follow the same pattern: log the error, then queue the
            // throwable's localized message in pendingEvents.
            case 11:
                ChatViewModel chatViewModel2 = this.viewModel;
                chatViewModel2.resourceProvider.error(ChatViewModel.class.getSimpleName(), "Failed to block user", th);
                chatViewModel2.pendingEvents.k(th.getLocalizedMessage());
                return;
            case 12:
                ChatViewModel chatViewModel3 = this.viewModel;
                chatViewModel3.resourceProvider.error(ChatViewModel.class.getSimpleName(), "Failed to report user", th);
                chatViewModel3.pendingEvents.k(th.getLocalizedMessage());
                return;
            case 13:
                ChatViewModel chatViewModel4 = this.viewModel;
                chatViewModel4.resourceProvider.error(ChatViewModel.class.getSimpleName(), "Failed to delete a message message", th);
                chatViewModel4.pendingEvents.k(th.getLocalizedMessage());
                return;
            case 14:
                this.viewModel.resourceProvider.error(ChatViewModel.class.getSimpleName(), "Failed to open other user screen", th);
                return;
            case 15:
                ChatViewModel chatViewModel5 = this.viewModel;
                chatViewModel5.resourceProvider.error(ChatViewModel.class.getSimpleName(), "Failed to report message", th);
                chatViewModel5.pendingEvents.k(th.getLocalizedMessage());
                return;
            case 16:
                this.viewModel.resourceProvider.error(ChatViewModel.class.getSimpleName(), "Failed handle clicked url", th);
                return;
            case 17:
                this.viewModel.resourceProvider.error(ChatViewModel.class.getSimpleName(), "Failed send message", th);
                return;
            case 18:
                this.viewModel.resourceProvider.error(ChatViewModel.class.getSimpleName(), "Failed dismiss helper rate dialog", th);
                return;
            case 19:
                this.viewModel.resourceProvider.error(ChatViewModel.class.getSimpleName(), "Failed rate helper", th);
                return;
            // The fallback for every unlisted kind code, so an out-of-range code is logged as a
            // failed message delete.
            default:
                this.viewModel.resourceProvider.error(ChatViewModel.class.getSimpleName(), "Failed delete message", th);
                return;
        }
    }
}
