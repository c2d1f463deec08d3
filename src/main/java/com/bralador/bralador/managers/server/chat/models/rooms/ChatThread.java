package com.bralador.bralador.managers.server.chat.models.rooms;

import com.bralador.bralador.managers.server.chat.models.ObjectWithId;

import app.expiration.Expiration;

import app.parcelable.ChatType;
import app.parcelable.ItemProvider;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * A ChatType is returned regardless of field values, unlike ChatRoom, which reads it from type.
 */
public class ChatThread extends ObjectWithId implements Serializable, ItemProvider, Room {

    @Override
    public final ChatType get() {

        return ChatType.THREAD;
    }

    //region SERVER FIELDS

    @SerializedName("createdAt")
    public String createdAt;

    @SerializedName("rootMessageId")
    public String rootMessageId;

    @SerializedName("replyCount")
    public int replyCount;

    @SerializedName("isFollowing")
    public boolean isFollowing;

    @SerializedName("roomId")
    public String roomId;

    @SerializedName("representingUserIds")
    public List<String> representingUserIds;

    //endregion

    public boolean selected;

    // Local state: true for the placeholder thread opened on a message that has no thread yet.
    public transient boolean isMock;

    private Expiration tracker = new Expiration();

    /** A thread is a room of its own kind, which ThreadChatRoomManagerImpl serves. */
    @Override
    public RoomType getRoomType() {
        return RoomType.THREAD;
    }

    /** Threads are opened from their root message, never created as new rooms on the device. */
    @Override
    public boolean isNewRoom() {
        return false;
    }

    /** A thread is with the users who represent it. */
    @Override
    public boolean isWithUser(com.bralador.bralador.managers.server.users.models.User user) {
        return user != null && representingUserIds != null && representingUserIds.contains(user.getId());
    }

    /**
     * Only the five server fields below are compared. Neither selected, tracker nor
     * representingUserIds take part, and the getClass check keeps subclasses unequal.
     */
    @Override
    public final boolean equals(Object o) {

        if (o == null || getClass() != o.getClass()) return false;
        ChatThread thread = (ChatThread) o;
        return Objects.equals(createdAt, thread.createdAt) &&
                Objects.equals(rootMessageId, thread.rootMessageId) &&
                Integer.valueOf(replyCount).equals(thread.replyCount) &&
                Boolean.valueOf(isFollowing).equals(thread.isFollowing) &&
                Objects.equals(roomId, thread.roomId);
    }

    /**
     * Uses exactly the fields equals compares, so equal threads hash alike.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(createdAt, rootMessageId, replyCount, isFollowing, roomId);
    }

}
