package com.bralador.bralador.managers.server.chat.models;

import com.bralador.bralador.managers.server.users.models.User;

import java.util.List;

/**
 * Display data for one chat tile; getObject exposes the backing object untyped.
 */
public interface ChatTileModel {
    List<User> getRepresentingUsers();

    int getMemberCount();

    String getChatTileTitle();

    String getChatTileImage();

    Object getObject();
}
