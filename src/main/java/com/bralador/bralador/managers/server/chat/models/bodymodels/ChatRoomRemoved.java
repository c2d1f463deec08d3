/*
 * Gson body of the server's reply to removing a chat room; a missing "removed" key leaves the flag
 * false.
 */
package com.bralador.bralador.managers.server.chat.models.bodymodels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatRoomRemoved implements Serializable {

    @SerializedName("removed")
    public boolean removed;
}
