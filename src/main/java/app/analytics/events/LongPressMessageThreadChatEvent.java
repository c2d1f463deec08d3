package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.p0_2;

public final class LongPressMessageThreadChatEvent extends ThreadChatEventBase {
    /**
     * The name starts with long_press rather than btn_, but it carries the same screen=thread_chat
     * params as the others.
     */
    public static final LongPressMessageThreadChatEvent INSTANCE = new LongPressMessageThreadChatEvent("long_press_message_scr_thread_chat", p0_2.f(new Pair("screen", "thread_chat")), 4);

    public LongPressMessageThreadChatEvent(String str, LinkedHashMap linkedHashMap, int i) {
        super(str, linkedHashMap, i);
    }
}
