/*
 * Opens ChatThreadActivity for a given chat thread once a room update arrives. The constructor
 * stores everything the intent needs. onRoomUpdated puts the room id and the thread as extras,
 * adds the optional values only when they carry something, and starts the activity from the stored
 * Activity. A null room produces no navigation.
 */
package app.chat;

import android.app.Activity;
import android.content.Intent;

import chat4.ChatRoomEventListener;

import com.bralador.bralador.activities.ChatThreadActivity;
import com.bralador.bralador.managers.daily.practice.PrePopulatedData;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread;

import kotlin.text.StringsKt;

public final class ChatThreadLauncher implements ChatRoomEventListener {
    public final Activity activity;
    public final ChatThread chatThread;
    public final PrePopulatedData prePopulatedData;
    public final String messageContext;
    public final boolean forceWriteAsGuest;
    public final String chatMessageId;
    public final String chatMessageDate;

    /**
     * Parameter order differs from field order: prePopulatedData comes before chatThread, and
     * forceWriteAsGuest is last, so positional calls must follow this signature.
     */
    public ChatThreadLauncher(Activity activity, PrePopulatedData prePopulatedData, ChatThread chatThread, String messageContext, String chatMessageId, String chatMessageDate, boolean forceWriteAsGuest) {
        this.activity = activity;
        this.chatThread = chatThread;
        this.prePopulatedData = prePopulatedData;
        this.messageContext = messageContext;
        this.forceWriteAsGuest = forceWriteAsGuest;
        this.chatMessageId = chatMessageId;
        this.chatMessageDate = chatMessageDate;
    }

    @Override
    public final void onRoomUpdated(ChatRoom chatRoom) {
        // The room is only checked for null; every extra comes from fields set in the constructor,
        // not from chatRoom.
        if (chatRoom != null) {
            Intent intent = new Intent(this.activity, ChatThreadActivity.class);
            intent.putExtra("chatroomId", this.chatThread.roomId);
            intent.putExtra("chatThread", this.chatThread);
            PrePopulatedData prePopulatedData = this.prePopulatedData;
            if (prePopulatedData != null) {
                intent.putExtra("PRE_POPULATED_CHAT_DATA", prePopulatedData);
            }
            String messageContext = this.messageContext;
            if (messageContext != null) {
                intent.putExtra("MESSAGE_CONTEXT", messageContext);
            }
            // The guest flag is put only when true, so a false value leaves the extra absent.
            if (this.forceWriteAsGuest) {
                intent.putExtra("FORCE_WRITE_AS_GUEST", this.forceWriteAsGuest);
            }
            String chatMessageId = this.chatMessageId;
            // Blank values such as "" or "   " are skipped the same as null, so each extra appears
            // only with visible characters.
            if (chatMessageId != null && !StringsKt.isBlank(chatMessageId)) {
                intent.putExtra("chatMessageId", chatMessageId);
            }
            String chatMessageDate = this.chatMessageDate;
            if (chatMessageDate != null && !StringsKt.isBlank(chatMessageDate)) {
                intent.putExtra("chatMessageDate", chatMessageDate);
            }
            this.activity.startActivity(intent);
        }
    }
}
