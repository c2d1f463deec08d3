/*
 * Holds one event, btn_camera_scr_compose_msg, created with null params and mask 6, both passed
 * unchanged to ComposeMsgEvent.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

public final class CameraComposeButton extends ComposeMsgEvent {
    public static final CameraComposeButton INSTANCE = new CameraComposeButton("btn_camera_scr_compose_msg", null, 6);

    public CameraComposeButton(String name, LinkedHashMap params, int mask) {
        super(name, params, mask);
    }
}
