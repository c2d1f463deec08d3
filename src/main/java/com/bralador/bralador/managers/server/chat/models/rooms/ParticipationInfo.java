/*
 * Holds the current user's standing in a chat room as the server sends it: membership, join date,
 * guest writing rights, unread count, rating request and last message. The last-message helpers
 * return null when there is no last message, so callers need no separate check. The last-activity
 * methods pick a date, which is the last message's time or else the join date, and turn it into a
 * timestamp through a DateManager.
 */
package com.bralador.bralador.managers.server.chat.models.rooms;

import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.chat.models.ObjectWithId;

import com.bralador.bralador.managers.interfaces.DateManager;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ParticipationInfo extends ObjectWithId implements Serializable {

    public ParticipationInfo() {}

    @SerializedName("isParticipant")
    public boolean isParticipant;

    @SerializedName("joinedDate")
    public String joinedDate;

    @SerializedName("canWriteAsGuest")
    public boolean canWriteAsGuest;

    @SerializedName("isNewRoom")
    public boolean isNewRoom;

    @SerializedName("unreadCount")
    public int unreadCount;

    @SerializedName("shouldRate")
    private Boolean shouldRate;

    /** The server's request to rate this chat; null when it sent none. */
    public Boolean shouldRate() {
        return shouldRate;
    }

    @SerializedName("lastMessage")
    public ChatMessage lastMessage;

    /**
     * The accessors below return null whenever lastMessage is null.
     */
    public boolean hasLastMessage() {
        return lastMessage != null;
    }

    public String getLastMessageText() {
        return lastMessage == null ? null : lastMessage.message;
    }

    public String getLastMessageCreatedAt() {
        return lastMessage == null ? null : lastMessage.createdAt;
    }

    @SerializedName("liveSession")
    private LiveSessionManagementLevel mLiveSessionManagementLevel;

    /**
     * Uses joinedDate only when there is no last message at all; a last message whose createdAt is
     * null gives null, not the join date.
     */
    public final String getLastActivityDate() {

        return (lastMessage == null) ? joinedDate : lastMessage.createdAt;
    }

    /**
     * Example: a room with lastMessage set but createdAt null makes getLastActivityDate return
     * null, so the timestamp is the current time, not the join time.
     */
    public final Long getLastActivityTimestamp(DateManager dateManager) {

        // Falls back to the current time when there is no activity date
        String date = (getLastActivityDate() != null && !getLastActivityDate().isEmpty())
                ? getLastActivityDate() : dateManager.nowInServerDateFormat();
        return dateManager.inputToDateTime(date).getMillis();
    }

}
