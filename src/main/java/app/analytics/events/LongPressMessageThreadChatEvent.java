/*
 * Provides one shared event named long_press_message_scr_thread_chat whose params map holds
 * screen=thread_chat. The name, params and mask 4 go unchanged to ThreadChatEventBase.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class LongPressMessageThreadChatEvent extends ThreadChatEventBase {
    public static final LongPressMessageThreadChatEvent INSTANCE = new LongPressMessageThreadChatEvent("long_press_message_scr_thread_chat", MapsKt.linkedMapOf(new Pair("screen", "thread_chat")), 4);

    public LongPressMessageThreadChatEvent(String name, LinkedHashMap params, int mask) {
        super(name, params, mask);
    }
}
