/*
 * Holds one event, btn_unfollow_scr_thread_chat; with mask 6, 6 & 2 is nonzero, so
 * ThreadChatEventBase swaps the null params for screen=thread_chat.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

public final class UnfollowThreadButton extends ThreadChatEventBase {
    public static final UnfollowThreadButton INSTANCE = new UnfollowThreadButton("btn_unfollow_scr_thread_chat", null, 6);

    public UnfollowThreadButton(String name, LinkedHashMap params, int mask) {
        super(name, params, mask);
    }
}
