/*
 * Answers ChatRoomManager questions for group rooms straight from the room's own fields: image,
 * title, participation and member count. Group rooms get no online indicator and always show a
 * placeholder, and loading older messages does nothing here.
 */
package com.bralador.bralador.managers.server.chat.chatroommanager;

import android.content.Context;
import android.view.View;

import com.bralador.bralador.R;
import com.bralador.bralador.config.Constants;
import com.bralador.bralador.core.event.EventSender;
import com.bralador.bralador.managers.StoreManager;
import com.bralador.bralador.managers.interfaces.ChatRoomManager;
import com.bralador.bralador.managers.interfaces.NumberFormatter;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;
import com.bralador.bralador.managers.server.chat.models.rooms.Room;

public class GroupChatRoomManagerImpl implements ChatRoomManager<ChatRoom>, EventSender, Constants {

    private final NumberFormatter mNumberFormatter;

    private final StoreManager mStoreManager;
    private final Context mContext;

    public GroupChatRoomManagerImpl(NumberFormatter numberFormatter, StoreManager storeManager, Context context) {
        mNumberFormatter = numberFormatter;
        mStoreManager = storeManager;
        mContext = context;
    }

    @Override
    public String getImageUrl(ChatRoom chatRoom) {
        return chatRoom.image;
    }

    @Override
    public String getTitle(ChatRoom chatRoom) {
        return chatRoom.title;
    }

    /**
     * Formats membersCount with the NumberFormatter and inserts the result into the
     * memberCountFormat string resource.
     */
    @Override
    public String getSubtitle(ChatRoom chatRoom) {
        return mContext.getString(R.string.memberCountFormat, mNumberFormatter.membersInGroupChat(chatRoom.membersCount));
    }

    @Override
    public boolean isParticipant(ChatRoom chatRoom) {
        return chatRoom.isParticipant;
    }

    /**
     * Changes the room the store holds under this id, rather than setting anything on the passed
     * object directly.
     */
    @Override
    public void setNewRoom(ChatRoom room, boolean isNewRoom) {
        mStoreManager.getChatRoomById(room.getId()).setNewRoom(isNewRoom);
    }

    /**
     * For group rooms, joined and participant mean the same thing.
     */
    @Override
    public boolean isJoinedRoom(ChatRoom Room) {
        return isParticipant(Room);
    }

    @Override
    public int getOnlineIndicatorVisibility(ChatRoom chatRoom) {
        return View.GONE;
    }

    @Override
    public void loadOlderChatMessages(Room room) {}

    @Override
    public boolean showPlaceHolder(Room room) {
        return true;
    }
}
