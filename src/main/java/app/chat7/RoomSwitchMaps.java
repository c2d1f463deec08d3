/*
 * Builds two lookup tables once, at class load, each sized to its enum's values() so that any
 * ordinal is a valid index. UserConnectionStatus.PENDING_OWN reads 1. In the ChatRoom.HeaderType
 * table, JOURNEY_INSIGHT_INVITED reads 1 and JOURNEY_INSIGHT_AUTHOR reads 2. Every other ordinal
 * reads 0.
 */
package app.chat7;

import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;
import com.bralador.bralador.managers.server.users.models.UserConnectionStatus;

public abstract class RoomSwitchMaps {
    public static final int[] $SwitchMap$com$bralador$bralador$managers$server$users$models$ConnectionStatus;
    public static final int[] $SwitchMap$com$bralador$bralador$managers$server$chat$models$rooms$ChatRoom$RoomType;

    static {
        int[] statusOrdinals = new int[UserConnectionStatus.values().length];
        try {
            statusOrdinals[UserConnectionStatus.PENDING_OWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bralador$bralador$managers$server$users$models$ConnectionStatus = statusOrdinals;
        int[] roomTypeOrdinals = new int[ChatRoom.HeaderType.values().length];
        try {
            roomTypeOrdinals[ChatRoom.HeaderType.JOURNEY_INSIGHT_INVITED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            roomTypeOrdinals[ChatRoom.HeaderType.JOURNEY_INSIGHT_AUTHOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bralador$bralador$managers$server$chat$models$rooms$ChatRoom$RoomType = roomTypeOrdinals;
    }

    public RoomSwitchMaps() {
    }
}
