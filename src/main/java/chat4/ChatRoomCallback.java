/*
 * Single-method callback that receives a loaded ChatRoom through onRoomLoaded.
 */
package chat4;

import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;

public interface ChatRoomCallback {
    void onRoomLoaded(ChatRoom chatRoom);
}
