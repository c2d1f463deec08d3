/*
 * Routes each method it overrides to one of three per-type managers (personal, group or thread),
 * chosen by the room's RoomType. The delegates are built once in the constructor and share the
 * given StoreManager and Context. This class holds no room state of its own, so each answer comes
 * entirely from the delegate.
 */
package com.bralador.bralador.managers.server.chat.chatroommanager;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.bralador.bralador.fragments.chat.conversations.BadgeStyle;
import com.bralador.bralador.managers.StoreManager;
import com.bralador.bralador.managers.interfaces.ChatRoomManager;
import com.bralador.bralador.managers.interfaces.NumberFormatter;
import com.bralador.bralador.managers.server.chat.models.rooms.Room;
import com.bralador.bralador.managers.server.chat.models.rooms.RoomType;

import java.util.HashMap;
import java.util.Map;

public class ChatRoomManagerImpl implements ChatRoomManager {

    /**
     * Holds the raw ChatRoomManager type so that a Room can be handed to a delegate declared for
     * ChatRoom or ChatThread; the room must be of that delegate's class, or the call fails with
     * ClassCastException.
     */
    private Map<RoomType, ChatRoomManager> chatRoomManagers = new HashMap<>();

    public ChatRoomManagerImpl(NumberFormatter numberFormatter, StoreManager storeManager, Context context) {
        chatRoomManagers.put(RoomType.PERSONAL, new PersonalChatRoomManagerImpl(storeManager, context));
        chatRoomManagers.put(RoomType.GROUP, new GroupChatRoomManagerImpl(numberFormatter, storeManager, context));
        chatRoomManagers.put(RoomType.THREAD, new ThreadChatRoomManagerImpl(context, storeManager));
    }

    @Override
    public String getImageUrl(Room chatRoom) {
        return getChatRoomManager(chatRoom).getImageUrl(chatRoom);
    }

    @Override
    public String getTitle(Room chatRoom) {
        return getChatRoomManager(chatRoom).getTitle(chatRoom);
    }

    @Override
    public String getSubtitle(Room chatRoom) {
        return getChatRoomManager(chatRoom).getSubtitle(chatRoom);
    }

    @Override
    public boolean isParticipant(Room chatRoom) {
        return getChatRoomManager(chatRoom).isParticipant(chatRoom);
    }

    @Override
    public int getOnlineIndicatorVisibility(Room chatRoom) {
        return getChatRoomManager(chatRoom).getOnlineIndicatorVisibility(chatRoom);
    }

    /**
     * A RoomType with no entry in the map yields null here, and the call that follows throws
     * NullPointerException.
     */
    private ChatRoomManager getChatRoomManager(Room chatRoom) {
        return chatRoomManagers.get(chatRoom.getRoomType());
    }

    @Override
    public boolean showPlaceHolder(Room room) {
        return getChatRoomManager(room).showPlaceHolder(room);
    }

    @Override
    public void loadOlderChatMessages(Room room) {
        getChatRoomManager(room).loadOlderChatMessages(room);
    }

    @Override
    public void onHeaderClicked(Room room, FragmentManager sfm) {
        getChatRoomManager(room).onHeaderClicked(room, sfm);
    }

    @Override
    public void setNewRoom(Room room, boolean isNewRoom) {
        getChatRoomManager(room).setNewRoom(room, isNewRoom);
    }

    @Override
    public boolean isJoinedRoom(Room Room) {
        return getChatRoomManager(Room).isJoinedRoom(Room);
    }

    @Override
    public BadgeStyle getBuddyHelperLabelStyle(Room chatRoom) {
        return getChatRoomManager(chatRoom).getBuddyHelperLabelStyle(chatRoom);
    }

}
