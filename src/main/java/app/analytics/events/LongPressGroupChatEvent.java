/*
 * Provides one shared event named long_press_message_scr_group_chat with params screen=group_chat
 * and mask 4. The constructor forwards all three unchanged to GroupChatEventBase.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class LongPressGroupChatEvent extends GroupChatEventBase {
    public static final LongPressGroupChatEvent INSTANCE = new LongPressGroupChatEvent("long_press_message_scr_group_chat", MapsKt.linkedMapOf(new Pair("screen", "group_chat")), 4);

    public LongPressGroupChatEvent(String name, LinkedHashMap params, int mask) {
        super(name, params, mask);
    }
}
