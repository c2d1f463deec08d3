/*
 * Value type wrapping a chat room id string; equality and hash depend only on that string, and
 * toString prints it under the label ChatRoom. The id is not checked, so a null id makes hashCode
 * throw, and equals throw when compared with another ChatRoomId.
 */
package app.chat7;

public final class ChatRoomId {
    public final String chatRoomId;

    public ChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof ChatRoomId) && this.chatRoomId.equals(((ChatRoomId) obj).chatRoomId)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.chatRoomId.hashCode();
    }

    public final String toString() {
        return "ChatRoom(chatRoomId=" + this.chatRoomId + ")";
    }
}
