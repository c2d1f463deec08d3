/*
 * Holds one event, btn_send_message_scr_thread_chat; mask 6 gives 6 & 2 = 2, so
 * ThreadChatEventBase replaces the null params with screen=thread_chat.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

public final class SendMessageThreadButton extends ThreadChatEventBase {
    public static final SendMessageThreadButton INSTANCE = new SendMessageThreadButton("btn_send_message_scr_thread_chat", null, 6);

    public SendMessageThreadButton(String name, LinkedHashMap params, int mask) {
        super(name, params, mask);
    }
}
