/*
 * Provides one shared event named btn_reply_scr_thread_chat with params screen=thread_chat and
 * mask 4. The constructor forwards name, params and mask unchanged to ThreadChatEventBase.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ThreadChatReplyButtonEvent extends ThreadChatEventBase {
    public static final ThreadChatReplyButtonEvent INSTANCE = new ThreadChatReplyButtonEvent("btn_reply_scr_thread_chat", MapsKt.linkedMapOf(new Pair("screen", "thread_chat")), 4);

    public ThreadChatReplyButtonEvent(String name, LinkedHashMap params, int mask) {
        super(name, params, mask);
    }
}
