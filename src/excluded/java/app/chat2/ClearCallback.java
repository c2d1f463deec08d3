/*
 * Finishes one of three batch fetches tracked by ChatManager, chosen by kind: 0 for messages, 1
 * for threads, any other value for users. Each branch caches every returned item and drops its id
 * from the matching in-flight id list. It then removes the batch's key from pendingRequests and
 * calls ChatManager.notifyIfIdle.
 */
package app.chat2;

import app.chat.BaseRequestCallback;
import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread;
import com.bralador.bralador.managers.server.users.models.User;

import java.util.ArrayList;
import java.util.List;

public final class ClearCallback extends BaseRequestCallback {
    public final int kind;
    public final ChatManager presenter;

    public ClearCallback(ChatManager chatManager, int kind) {
        super();
        this.kind = kind;
        this.presenter = chatManager;
    }

    @Override
    public final void onSuccess(Object object) {
        switch (this.kind) {
            case 0: {
                List messages = (List) object;
                ChatManager chatManager = this.presenter;
                for (int n = 0; n < messages.size(); ++n) {
                    ChatMessage message = (ChatMessage) messages.get(n);
                    chatManager.cacheMessage(message);
                    chatManager.fetchingMessageIds.remove(message.getId());
                }
                // The key is removed before notifyIfIdle, so the manager is checked with this
                // batch already off pendingRequests.
                chatManager.pendingRequests.remove("messages");
                ChatManager.notifyIfIdle(chatManager);
                return;
            }
            case 1: {
                List threads = (List) object;
                ChatManager chatManager = this.presenter;
                ArrayList threadIds = chatManager.fetchingThreadIds;
                // An empty thread batch clears every in-flight thread id, so ids the server did
                // not return are not left waiting. The message and user branches have no such step
                // and remove only the ids they received.
                if (threads.size() == 0) {
                    threadIds.clear();
                }
                for (int n = 0; n < threads.size(); ++n) {
                    ChatThread thread = (ChatThread) threads.get(n);
                    chatManager.cacheThread(thread);
                    threadIds.remove(thread.getId());
                }
                chatManager.pendingRequests.remove("threads");
                ChatManager.notifyIfIdle(chatManager);
                return;
            }
            // Any kind other than 0 or 1 lands here and treats the result as a list of users.
            default: {
                List users = (List) object;
                ChatManager chatManager = this.presenter;
                for (int n = 0; n < users.size(); ++n) {
                    User user = (User) users.get(n);
                    chatManager.cacheUser(user);
                    chatManager.fetchingUserIds.remove(user.getId());
                }
                chatManager.pendingRequests.remove("users");
                ChatManager.notifyIfIdle(chatManager);
                return;
            }
        }
    }
}
