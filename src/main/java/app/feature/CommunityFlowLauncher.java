/*
 * Starts CommunityFlowActivity for a chat room, passing the ids, the redesign flag and any
 * optional context as intent extras.
 */
package app.feature;

import android.content.Context;
import android.content.Intent;

import com.bralador.bralador.managers.daily.practice.PrePopulatedData;
import com.bralador.bralador.ui.aggregated_architecture.community.CommunityFlowActivity;

public final class CommunityFlowLauncher {
    public static final int DEFAULT_VALUE = 0;

    /**
     * context and chatRoomId must be non-null, since getClass throws NullPointerException.
     * messageId is stored even when null, while prePopulatedData, userContext and messageContext
     * are added only when present.
     */
    public static void launchCommunityFlow(Context context, String chatRoomId, String messageId, PrePopulatedData prePopulatedData, String messageContext, String userContext) {
        context.getClass();
        chatRoomId.getClass();
        Intent intent = new Intent(context, CommunityFlowActivity.class);
        intent.putExtra("arg_chat_room_id", chatRoomId);
        intent.putExtra("arg_message_id", messageId);
        if (prePopulatedData != null) {
            intent.putExtra("PRE_POPULATED_CHAT_DATA", prePopulatedData);
        }
        // Always true when launched from here.
        intent.putExtra("arg_use_community_chat_redesign", true);
        if (userContext != null) {
            intent.putExtra("_user_context_", userContext);
        }
        if (messageContext != null) {
            intent.putExtra("MESSAGE_CONTEXT", messageContext);
        }
        context.startActivity(intent, null);
    }
}
