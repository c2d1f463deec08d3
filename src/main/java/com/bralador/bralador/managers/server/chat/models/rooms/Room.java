/*
 * Common contract for rooms: an id, a room type, whether the room is new, and whether it is with a
 * given user.
 */
package com.bralador.bralador.managers.server.chat.models.rooms;

import com.bralador.bralador.managers.server.users.models.User;

public interface Room {
    String getId();

    RoomType getRoomType();

    boolean isNewRoom();

    boolean isWithUser(User user);
}
