/*
 * Provides one shared event named btn_join_group_scr_group_chat, built with a null params map and
 * mask 6.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

public final class JoinGroupButtonEvent extends GroupChatEventBase {
    public static final JoinGroupButtonEvent INSTANCE = new JoinGroupButtonEvent("btn_join_group_scr_group_chat", null, 6);

    public JoinGroupButtonEvent(String name, LinkedHashMap params, int mask) {
        super(name, params, mask);
    }
}
