/*
 * Answers ChatRoomManager questions for chat threads: the title comes from the thread string
 * resource, and there is no image, subtitle, online indicator or placeholder. Following the thread
 * counts as participating, while being joined is decided by the parent room.
 */
package com.bralador.bralador.managers.server.chat.chatroommanager;

import android.content.Context;
import android.view.View;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.StoreManager;
import com.bralador.bralador.managers.interfaces.ChatRoomManager;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread;
import com.bralador.bralador.managers.server.chat.models.rooms.Room;

public class ThreadChatRoomManagerImpl implements ChatRoomManager<ChatThread> {

    private final Context mAppContext;
    private final StoreManager mStoreManager;

    public ThreadChatRoomManagerImpl(Context appContext, StoreManager storeManager) {
        mAppContext = appContext;
        mStoreManager = storeManager;
    }

    @Override
    public String getImageUrl(ChatThread chatRoom) {
        return null;
    }

    @Override
    public String getTitle(ChatThread chatRoom) {
        return mAppContext.getResources().getString(R.string.thread);
    }

    @Override
    public String getSubtitle(ChatThread chatRoom) {
        return null;
    }

    @Override
    public int getOnlineIndicatorVisibility(ChatThread chatRoom) {
        return View.GONE;
    }

    /**
     * Participation in a thread means following it, separate from membership in its parent room.
     */
    @Override
    public boolean isParticipant(ChatThread chatRoom) {
        return chatRoom.isFollowing;
    }

    /**
     * Looks up the parent room in StoreManager by roomId and reports whether the user takes part
     * in that room, so a thread counts as joined whenever its room does.
     */
    @Override
    public boolean isJoinedRoom(ChatThread Room) {
        return mStoreManager.getChatRoomById(Room.roomId).isParticipant;
    }

    /**
     * Nothing is recorded, so threads never get the new-room flag through this manager.
     */
    @Override
    public void setNewRoom(ChatThread room, boolean isNewRoom) {

    }

    @Override
    public void loadOlderChatMessages(Room room) {}

    @Override
    public boolean showPlaceHolder(Room room) {
        return false;
    }

    @Override
    public void removeRoom(ChatThread chatRoom) {

    }
}
