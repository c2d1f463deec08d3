/*
 * Provides one shared event named btn_camera_scr_thread_chat, built with a null params map and
 * mask 6 and passed to ThreadChatEventBase.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

public final class ThreadChatCameraButtonEvent extends ThreadChatEventBase {
    public static final ThreadChatCameraButtonEvent INSTANCE = new ThreadChatCameraButtonEvent("btn_camera_scr_thread_chat", null, 6);

    public ThreadChatCameraButtonEvent(String name, LinkedHashMap params, int mask) {
        super(name, params, mask);
    }
}
