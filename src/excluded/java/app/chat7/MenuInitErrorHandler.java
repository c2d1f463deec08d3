/*
 * Logs uncaught failures from ChatViewModel coroutines started in a particular CoroutineScope,
 * with the message chosen by a kind code. The log tag is the value com.bumptech.glide.c_2.s
 * returns for that scope, not the class name. Kinds 0 and 1 only log. Every other code also queues
 * the throwable's localized message in pendingEvents.
 */
package app.chat7;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class MenuInitErrorHandler extends AbstractCoroutineContextElement implements xr.a0_2 {
    public final int kind;
    public final ChatViewModel viewModel;
    /**
     * Used only as the argument to com.bumptech.glide.c_2.s, which supplies the tag for each log
     * call.
     */
    public final kotlinx.coroutines.CoroutineScope scope;

    public MenuInitErrorHandler(ChatViewModel chatViewModel, kotlinx.coroutines.CoroutineScope coroutineScope, int i) {
        super(xr.z_2.a);
        this.kind = i;
        this.viewModel = chatViewModel;
        this.scope = coroutineScope;
    }

    @Override
    public final void B(Throwable th, CoroutineContext coroutineContext) {
        switch (this.kind) {
            case 0:
                this.viewModel.resourceProvider.error(com.bumptech.glide.c_2.s(this.scope), "Failed to init menu", th);
                return;
            case 1:
                this.viewModel.resourceProvider.error(com.bumptech.glide.c_2.s(this.scope), "Failed to init toolbar data", th);
                return;
            // Every code other than 0 and 1 lands here, so both the log and the queued message in
            // pendingEvents happen on any unexpected kind.
            default:
                ChatViewModel chatViewModel = this.viewModel;
                chatViewModel.resourceProvider.error(com.bumptech.glide.c_2.s(this.scope), "Failed to load initial messages", th);
                chatViewModel.pendingEvents.k(th.getLocalizedMessage());
                return;
        }
    }
}
