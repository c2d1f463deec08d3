/*
 * Room kinds, each carrying a type string identical to its constant's name.
 */
package com.bralador.bralador.managers.server.chat.models.rooms;

public enum RoomType {
    GROUP("GROUP"),
    PERSONAL("PERSONAL"),
    THREAD("THREAD");

    public String type;

    RoomType(String type) {
        this.type = type;
    }
}
