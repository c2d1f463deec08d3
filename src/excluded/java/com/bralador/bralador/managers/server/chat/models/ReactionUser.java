package com.bralador.bralador.managers.server.chat.models;

import com.bralador.bralador.managers.server.users.models.User;

import java.io.Serializable;
import java.util.List;

/**
 * Pairs a user with a list of reaction name strings.
 */
public class ReactionUser implements Serializable {

    @com.google.gson.annotations.SerializedName("user")
    public User user;
    @com.google.gson.annotations.SerializedName("reactions")
    public List<String> reactions;
}
