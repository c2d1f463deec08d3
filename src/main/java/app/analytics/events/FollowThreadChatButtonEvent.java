/*
 * Provides one shared event named btn_follow_scr_thread_chat, created with a null params map and
 * mask 6 for ThreadChatEventBase.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

public final class FollowThreadChatButtonEvent extends ThreadChatEventBase {
    public static final FollowThreadChatButtonEvent INSTANCE = new FollowThreadChatButtonEvent("btn_follow_scr_thread_chat", null, 6);

    public FollowThreadChatButtonEvent(String name, LinkedHashMap params, int mask) {
        super(name, params, mask);
    }
}
