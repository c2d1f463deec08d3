/*
 * Logs uncaught failures from ChatRoomViewModel2 coroutines, choosing the branch by a kind code
 * fixed at construction. Kind 0 only logs a life-challenges init failure. Every other code logs a
 * journey update failure and also resets the view model's journey state.
 */
package app.chat7;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class JourneyErrorHandler extends AbstractCoroutineContextElement implements xr.a0_2 {
    public final int kind;
    public final ChatRoomViewModel2 viewModel;

    public JourneyErrorHandler(ChatRoomViewModel2 chatRoomViewModel, int i) {
        super(xr.z_2.a);
        this.kind = i;
        this.viewModel = chatRoomViewModel;
    }

    @Override
    public final void B(Throwable th, CoroutineContext coroutineContext) {
        switch (this.kind) {
            case 0:
                this.viewModel.logger.error(ChatRoomViewModel2.class.getSimpleName(), "Failed to init life-challenges", th);
                return;
            // Besides logging, this gives false to journeyLoading through k and false to
            // journeyResult through i. The two LiveData objects are updated through different
            // methods.
            default:
                ChatRoomViewModel2 chatRoomViewModel = this.viewModel;
                chatRoomViewModel.logger.error(ChatRoomViewModel2.class.getSimpleName(), "Failed to update user journey", th);
                chatRoomViewModel.journeyLoading.k(Boolean.FALSE);
                chatRoomViewModel.journeyResult.i(Boolean.FALSE);
                return;
        }
    }
}
