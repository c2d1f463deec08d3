/*
 * Logs uncaught failures from ChatRoomWorkerViewModel coroutines through that view model's logger,
 * using its simple name as the tag. The message depends on the kind code given to the constructor.
 * Kind 0 covers URL click handling, and every other code covers replacing the thread context.
 */
package app.chat7;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ContextErrorHandler extends AbstractCoroutineContextElement implements xr.a0_2 {
    public final int kind;
    public final ChatRoomWorkerViewModel viewModel;

    public ContextErrorHandler(ChatRoomWorkerViewModel chatRoomWorkerViewModel, int i) {
        super(xr.z_2.a);
        this.kind = i;
        this.viewModel = chatRoomWorkerViewModel;
    }

    @Override
    public final void B(Throwable th, CoroutineContext coroutineContext) {
        switch (this.kind) {
            case 0:
                // Unlike the default branch, no throwable is passed as a separate argument. The
                // message comes from g.e_2.m, built from the prefix and th.
                this.viewModel.logger.error(ChatRoomWorkerViewModel.class.getSimpleName(), g.e_2.m("Failed to handle url click: ", th));
                return;
            default:
                this.viewModel.logger.error(ChatRoomWorkerViewModel.class.getSimpleName(), "Failed to replace fake thread context with real one", th);
                return;
        }
    }
}
