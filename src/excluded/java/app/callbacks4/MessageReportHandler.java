/*
 * Sends a user's message report with the given reason by one of two routes, chosen by the action
 * id fixed at construction. Action 0 hands the report to the chat view model as a coroutine in
 * that model's scope, and any other action posts it straight to the profile API of the activity's
 * chat manager. The activity and item types each route casts to must match the action, or the
 * casts fail at report time.
 */
package app.callbacks4;

import androidx.lifecycle.ViewModelKt;

import com.bralador.bralador.activities.PersonalChatRoomActivity;
import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.chat.models.ObjectWithId;
import com.bralador.bralador.managers.server.chat.models.bodymodels.MessageReportBody;

import app.callbacks.ResponseHandler;
import app.chat.query.ChatApi;
import app.chat6.ChatFlowJob;
import app.chat7.ChatViewModel;
import app.chat7.ChatViewModelCallback;
import app.chat9.ChatListItem;
import app.network.ApiClient;
import app.theme2.AppSession;
import app.theme2.BaseChatActivity;
import app.theme2.ThemedActivity;
import coroutines.CoroutineLauncher;

public final class MessageReportHandler {
    public final int action;
    public final ThemedActivity activity;
    public final Object item;

    public MessageReportHandler(ThemedActivity themedActivity, Object obj, int i) {
        this.action = i;
        this.activity = themedActivity;
        this.item = obj;
    }

    public final void reportMessage(String reason) {
        switch (this.action) {
            case 0:
                PersonalChatRoomActivity chatActivity = (PersonalChatRoomActivity) this.activity;
                ChatListItem listItem = (ChatListItem) this.item;
                ChatViewModel chatViewModel = (ChatViewModel) chatActivity.getViewModel();
                // The job runs in the view model's scope, so it is cancelled when that model is
                // cleared rather than when this handler goes away.
                CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(chatViewModel), new ChatViewModelCallback(chatViewModel, 15), null, new ChatFlowJob(listItem, chatViewModel, reason, null, 6), 2);
                return;
            default:
                BaseChatActivity baseChatActivity = (BaseChatActivity) this.activity;
                AppSession session = (AppSession) this.item;
                // The body carries only the reason; the message id travels separately as the first
                // argument of reportMessageCall.
                MessageReportBody msgReportBody = new MessageReportBody();
                msgReportBody.reasonType = reason;
                ChatApi chatApi = ((ApiClient) baseChatActivity.getChatManager()).profileApi;
                ObjectWithId objectWithId = (ChatMessage) session.message;
                String str;
                // A null message and a null id both fall back to an empty id, so the request is
                // still built instead of throwing.
                if (objectWithId == null || (str = objectWithId.getId()) == null) {
                    str = "";
                }
                // Its response goes to a ResponseHandler bound to the same activity.
                chatApi.reportMessageCall(str, msgReportBody).enqueue(new ResponseHandler(baseChatActivity, 6));
                return;
        }
    }
}
