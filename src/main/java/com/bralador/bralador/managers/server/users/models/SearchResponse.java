package com.bralador.bralador.managers.server.users.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Keys are upper case. Any section the server leaves out stays null.
 */
public class SearchResponse implements Serializable {

    @SerializedName("USER")
    public SearchMetaData user;

    @SerializedName("OWN_CHAT")
    public SearchMetaData ownChat;

    @SerializedName("OTHER_CHAT")
    public SearchMetaData otherChat;

    @SerializedName("CHAT_MESSAGE")
    public SearchMetaData chatMessage;
}
