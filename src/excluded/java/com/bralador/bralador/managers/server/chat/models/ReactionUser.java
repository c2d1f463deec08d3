package com.bralador.bralador.managers.server.chat.models;

import com.bralador.bralador.managers.server.users.models.User;

import java.io.Serializable;
import java.util.List;

/**
 * Pairs a user with a list of reaction name strings.
 */
public class ReactionUser implements Serializable {

    @gf.b_2("user")
    public User user;
    @gf.b_2("reactions")
    public List<String> reactions;
}
