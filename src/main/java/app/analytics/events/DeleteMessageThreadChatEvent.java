/*
 * Creates a new event per use, named btn_delete_message_scr_thread_chat. It keeps its isMyMessage
 * flag as a field and as a text param, and equality, hashing and toString compare or show that
 * flag alone.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class DeleteMessageThreadChatEvent extends GroupChatEventBase {
    public final boolean isMyMessage;

    public DeleteMessageThreadChatEvent(boolean isMyMessage) {
        // The static helper can be called here because it needs no instance. Mask 4 and the built
        // map go to GroupChatEventBase before the field is set.
        super("btn_delete_message_scr_thread_chat", buildParams(isMyMessage), 4);
        this.isMyMessage = isMyMessage;
    }

    // Builds the params map including whether the deleted message is the user's own
    private static LinkedHashMap buildParams(boolean isMyMessage) {
        LinkedHashMap params = MapsKt.linkedMapOf(new Pair("screen", "group_chat"));
        // For false this yields {screen=group_chat, is_my_message="false"}; linkedMapOf returns a
        // mutable LinkedHashMap, so put succeeds.
        params.put("is_my_message", String.valueOf(isMyMessage));
        return params;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof DeleteMessageThreadChatEvent) && this.isMyMessage == ((DeleteMessageThreadChatEvent) obj).isMyMessage;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so events that are equal also
        // hash alike.
        return Boolean.hashCode(this.isMyMessage);
    }

    @Override
    public final String toString() {
        return "DeleteMessageThreadChat(isMyMessage=" + this.isMyMessage + ")";
    }
}
