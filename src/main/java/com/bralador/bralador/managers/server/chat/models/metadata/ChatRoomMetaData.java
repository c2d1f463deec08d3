/*
 * One server response that lists chat rooms together with a total count.
 */
package com.bralador.bralador.managers.server.chat.models.metadata;

import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChatRoomMetaData implements Serializable {

    /**
     * Stays null when the response has no "rooms" key, so callers must check it before iterating.
     */
    @SerializedName("rooms")
    public List<ChatRoom> rooms = null;

    /**
     * A boxed Integer, so it is null when the key is missing, not 0, and unboxing that null
     * throws.
     */
    @SerializedName("totalCount")
    public Integer totalCount;
}
