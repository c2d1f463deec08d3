package com.bralador.bralador.managers.server.chat.models.metadata;

import com.bralador.bralador.managers.server.chat.models.ReactionUser;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * With no keys present, totalCount is 0 and items is null.
 */
public class ReactionsUsersMetaData {

    @SerializedName("totalCount")
    public int totalCount;

    @SerializedName("items")
    public List<ReactionUser> items;

}
