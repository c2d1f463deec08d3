/*
 * Holds one event, btn_photo_scr_compose_msg, created with null params and mask 6 for
 * ComposeMsgEvent.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

public final class PhotoComposeButton extends ComposeMsgEvent {
    public static final PhotoComposeButton INSTANCE = new PhotoComposeButton("btn_photo_scr_compose_msg", null, 6);

    public PhotoComposeButton(String name, LinkedHashMap params, int mask) {
        super(name, params, mask);
    }
}
