/*
 * Reports a coroutine failure to the owning ChatManager's error reporter; kind chooses the log
 * message and which live data, if any, is given null first.
 */
package app.chat3;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import xr.a0_2;
import xr.z_2;

public final class ChatErrorHandler extends AbstractCoroutineContextElement implements a0_2 {
    /**
     * Selects the branch in B: 0 only logs, 1 passes null to messagesLiveData, and any other value
     * passes null to stateLiveData.
     */
    public final int kind;
    public final ChatManager owner;

    public ChatErrorHandler(ChatManager owner, int kind) {
        super(z_2.a);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void B(Throwable throwable, CoroutineContext coroutineContext) {
        ChatManager chatManager = this.owner;
        if (kind != 1) {
            if (kind != 0) {
                // Any kind other than 0 and 1 passes null to stateLiveData first, then logs under
                // the ChatManager class's simple name.
                chatManager.stateLiveData.k(null);
                chatManager.errorReporter.error(ChatManager.class.getSimpleName(), "An error occurred during chat messages updates collection: " + throwable);
            } else {
                chatManager.errorReporter.error("ChatManager", "error " + throwable);
            }
        } else {
            chatManager.messagesLiveData.k(null);
            chatManager.errorReporter.error(ChatManager.class.getSimpleName(), "An error occurred during connection updates collection: " + throwable);
        }
    }
}
