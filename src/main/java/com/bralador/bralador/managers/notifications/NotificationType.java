/*
 * Maps the server's notification type strings to constants. Each constant's string equals its
 * name, except NONE, which holds the empty string. Unknown strings resolve to NONE.
 */
package com.bralador.bralador.managers.notifications;

public enum NotificationType {
    NONE(""),
    CONNECTION_REQUEST("CONNECTION_REQUEST"),
    CONNECTION_ACCEPTED("CONNECTION_ACCEPTED"),
    NEW_PERSONAL_MESSAGE("NEW_PERSONAL_MESSAGE"),
    TAGGED_IN_MESSAGE("TAGGED_IN_MESSAGE"),
    NEW_GROUP_MESSAGE("NEW_GROUP_MESSAGE"),
    REACTED_TO_MESSAGE("REACTED_TO_MESSAGE"),
    VIEWED_MY_PROFILE("VIEWED_MY_PROFILE"),
    REPLIED_TO_MESSAGE("REPLIED_TO_MESSAGE"),
    GROUP_MESSAGE_RECAP("GROUP_MESSAGE_RECAP"),
    ADMIN_GENERATED("ADMIN_GENERATED"),
    NEW_MESSAGE_ON_THREAD("NEW_MESSAGE_ON_THREAD"),
    NEW_PENDING_MESSAGE("NEW_PENDING_MESSAGE"),
    PENDING_MESSAGE_APPROVED("PENDING_MESSAGE_APPROVED");

    public String type;

    NotificationType(String type) {
        this.type = type;
    }

    /**
     * This is a linear scan over all constants. Null, empty or unknown input finds no match and
     * returns NONE.
     */
    public static NotificationType fromType(String type){
        for( NotificationType c : values()){
            if(c.type.equals(type))
                return c;
        }
        return NONE;
    }
}
