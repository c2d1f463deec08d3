/*
 * Answers ChatRoomManager questions for one-to-one rooms by looking up the other user in
 * StoreManager by the room's otherUserId on each call. Image, title, online indicator and
 * membership all come from that user. Each of these falls back to null, false or GONE when the
 * store has no such user. The subtitle is a fixed string resource, and header clicks, room removal
 * and loading older messages do nothing.
 */
package com.bralador.bralador.managers.server.chat.chatroommanager;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bralador.bralador.R;
import com.bralador.bralador.config.Constants;
import com.bralador.bralador.core.event.EventSender;
import com.bralador.bralador.fragments.chat.conversations.BadgeStyle;
import com.bralador.bralador.managers.StoreManager;
import com.bralador.bralador.managers.interfaces.ChatRoomManager;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;
import com.bralador.bralador.managers.server.chat.models.rooms.Room;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.managers.server.users.models.UserConnectionStatus;

public class PersonalChatRoomManagerImpl implements ChatRoomManager<ChatRoom>, EventSender, Constants {

    private final StoreManager mStoreManager;
    private final Context mContext;

    private ChatRoom currentChatRoom;

    public PersonalChatRoomManagerImpl(StoreManager storeManager, Context context) {
        mStoreManager = storeManager;
        mContext = context;
    }

    @Override
    public String getImageUrl(ChatRoom chatRoom) {
        User user = getUser(chatRoom);
        if (user == null) return null;
        return user.getImageThumbnailUrl();
    }

    /**
     * The user is looked up fresh each time, so titles and status follow the store's current copy
     * of the user.
     */
    private User getUser(ChatRoom chatRoom) {
        return mStoreManager.getUserById(chatRoom.otherUserId);
    }

    @Override
    public String getTitle(ChatRoom chatRoom) {
        User user = getUser(chatRoom);
        if (user == null) return null;
        return user.getFullName();
    }

    @Override
    public String getSubtitle(ChatRoom chatRoom) {
        return mContext.getString(R.string.see_user_profile);
    }

    /**
     * Counts as a participant when the connection is approved or pending in either direction.
     */
    @Override
    public boolean isParticipant(ChatRoom chatRoom) {
        User user = getUser(chatRoom);
        if (user == null) return false;
        UserConnectionStatus userConnectionStatus = user.getUserConnectionStatus();
        return userConnectionStatus == UserConnectionStatus.APPROVED || userConnectionStatus == UserConnectionStatus.PENDING_OWN || userConnectionStatus == UserConnectionStatus.PENDING_OTHER;
    }

    /**
     * Narrower than isParticipant: PENDING_OWN counts as a participant but not as joined, so only
     * APPROVED and PENDING_OTHER return true.
     */
    @Override
    public boolean isJoinedRoom(ChatRoom chatRoom) {
        User user = getUser(chatRoom);
        if (user == null) return false;
        UserConnectionStatus userConnectionStatus = user.getUserConnectionStatus();
        switch (userConnectionStatus) {
            case APPROVED:
            case PENDING_OTHER:
                return true;
            default:
                return false;
        }
    }

    @Override
    public int getOnlineIndicatorVisibility(ChatRoom chatRoom) {
        User user = getUser(chatRoom);
        if (user == null) return View.GONE;
        return user.getOnlineIndicatorVisibility();
    }

    /**
     * Updates the room the store holds under this id, the same way the group manager does.
     */
    @Override
    public void setNewRoom(ChatRoom room, boolean isNewRoom) {
        mStoreManager.getChatRoomById(room.getId()).setNewRoom(isNewRoom);
    }

    @Override
    public BadgeStyle getBuddyHelperLabelStyle(ChatRoom chatRoom) {
        return BadgeStyle.create(mStoreManager.getUserById(chatRoom.otherUserId));
    }

    @Override
    public void onHeaderClicked(ChatRoom room, FragmentManager sfm) {
    }

    @Override
    public void loadOlderChatMessages(Room room) {
    }

    @Override
    public boolean showPlaceHolder(Room room) {
        return true;
    }

    @Override
    public void removeRoom(ChatRoom chatRoom) {
    }
}
