/*
 * A chat-room identifier compared by its roomId string alone. Two instances with the same roomId
 * are equal and share a hash code.
 */
package app.social;

import app.text.StringFormatter;

public final class ChatRoomId extends ChatHandler {

    public final String roomId;

    /**
     * equals and hashCode dereference roomId, so roomId must not be null.
     */
    public ChatRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof ChatRoomId) && this.roomId.equals(((ChatRoomId) obj).roomId)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.roomId.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as ChatRoom(roomId=<id>), for example ChatRoom(roomId=abc).
        return StringFormatter.wrap("ChatRoom(roomId=", this.roomId, ")");
    }
}
