/*
 * Creates a new event per use, named btn_delete_message_scr_private_chat. Its isMyMessage flag is
 * stored in a field and also written as text into its params, and equality, hashing and toString
 * use only that flag.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class DeleteMessagePrivateChatEvent extends GroupChatEventBase {
    public final boolean isMyMessage;

    public DeleteMessagePrivateChatEvent(boolean isMyMessage) {
        // buildParams must be static because it runs as a super argument, before the instance can
        // be used. Mask 4 goes to GroupChatEventBase.
        super("btn_delete_message_scr_private_chat", buildParams(isMyMessage), 4);
        this.isMyMessage = isMyMessage;
    }

    // Builds the params map including whether the deleted message is the user's own
    private static LinkedHashMap buildParams(boolean isMyMessage) {
        LinkedHashMap params = MapsKt.linkedMapOf(new Pair("screen", "group_chat"));
        // For true the map becomes {screen=group_chat, is_my_message="true"}, kept in that
        // insertion order by the linked map.
        params.put("is_my_message", String.valueOf(isMyMessage));
        return params;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof DeleteMessagePrivateChatEvent) && this.isMyMessage == ((DeleteMessagePrivateChatEvent) obj).isMyMessage;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isMyMessage);
    }

    @Override
    public final String toString() {
        return "DeleteMessagePrivateChat(isMyMessage=" + this.isMyMessage + ")";
    }
}
