/*
 * Provides one shared event named btn_join_group_scr_thread_chat, built with a null params map and
 * mask 6 and handed to ThreadChatEventBase.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

public final class JoinGroupThreadChatButtonEvent extends ThreadChatEventBase {
    public static final JoinGroupThreadChatButtonEvent INSTANCE = new JoinGroupThreadChatButtonEvent("btn_join_group_scr_thread_chat", null, 6);

    public JoinGroupThreadChatButtonEvent(String name, LinkedHashMap params, int mask) {
        super(name, params, mask);
    }
}
