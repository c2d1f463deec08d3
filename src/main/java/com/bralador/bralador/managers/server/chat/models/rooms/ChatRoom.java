package com.bralador.bralador.managers.server.chat.models.rooms;

import com.bralador.bralador.managers.server.chat.models.HeaderContent;
import com.bralador.bralador.managers.server.chat.models.ObjectWithId;
import com.bralador.bralador.managers.server.users.models.User;

import app.parcelable.ChatType;
import app.parcelable.ItemProvider;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson builds instances through the no-arg constructor, so participationInfo starts non-null
 * unless the JSON replaces it.
 */
public class ChatRoom extends ObjectWithId implements Serializable, ItemProvider, Room {

    /**
     * Gson matches these constants by name, not by the type string, which here equals the name
     * anyway.
     */
    public enum HeaderType {

        NONE("NONE"),
        JOURNEY_INSIGHT_INVITED("JOURNEY_INSIGHT_INVITED"),
        JOURNEY_INSIGHT_AUTHOR("JOURNEY_INSIGHT_AUTHOR"),;

        public String type;

        HeaderType(String type) {
            this.type = type;
        }

    }

    public ChatRoom() {
        participationInfo = new ParticipationInfo();
    }

    /**
     * type goes straight into ChatType.valueOf, so it has to spell a ChatType name exactly, case
     * included.
     */
    @Override
    public final ChatType get() {

        return ChatType.valueOf(type);
    }

    //region SERVER FIELDS

    @Deprecated
    public ParticipationInfo participationInfo;

    @SerializedName("title")
    public String title;

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("type")
    public String type;

    @SerializedName("representingUsers")
    public List<User> representingUsers = null;

    @SerializedName("image")
    public String image;

    @SerializedName("stepId")
    public String stepId;

    @SerializedName("isSubGroup")
    public boolean isSubGroup;

    @SerializedName("otherUserId")
    public String otherUserId;

    @SerializedName("lifeChallengeId")
    public String lifeChallengeId;

    @SerializedName("isPublic")
    public boolean isPublic;

    /**
     * maxMembers is boxed so that a missing limit stays null, while membersCount falls back to 0.
     */
    @SerializedName("maxMembers")
    public Integer maxMembers;

    @SerializedName("membersCount")
    public int membersCount;

    @SerializedName("isParticipant")
    public boolean isParticipant;

    @SerializedName("headerType")
    public HeaderType headerType;

    @SerializedName("headerContent")
    public HeaderContent headerContent;

    //endregion

    // Local state, not sent by the server: true while the room was just created on this device.
    private transient boolean newRoom;

    /** The room type is the chat type of type, e.g. "GROUP" gives GROUP. */
    @Override
    public RoomType getRoomType() {
        return RoomType.valueOf(type);
    }

    @Override
    public boolean isNewRoom() {
        return newRoom;
    }

    public void setNewRoom(boolean newRoom) {
        this.newRoom = newRoom;
    }

    /** Members write in the room, and so do guests the room lets write. */
    public boolean isParticipantOrGuest() {
        if (participationInfo != null && (participationInfo.isParticipant || participationInfo.canWriteAsGuest)) return true;
        return isParticipant;
    }

    /** A room is with a user who is its other user or one of its representing users. */
    @Override
    public boolean isWithUser(User user) {
        if (user == null) return false;
        if (user.getId() != null && user.getId().equals(otherUserId)) return true;
        return representingUsers != null && representingUsers.contains(user);
    }

}
