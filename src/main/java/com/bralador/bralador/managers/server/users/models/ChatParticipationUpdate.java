/*
 * Request body that names the room whose chat participation is being changed.
 */
package com.bralador.bralador.managers.server.users.models;

import com.google.gson.annotations.SerializedName;

public class ChatParticipationUpdate {

    @SerializedName("roomId")
    public String roomId;
}
