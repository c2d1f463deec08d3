/*
 * Shared event btn_tag_scr_compose_msg; mask 6 sets bit 2, so ComposeMsgEvent replaces the null
 * map with screen=compose_msg.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

public final class TagComposeMsgEvent extends ComposeMsgEvent {
    public static final TagComposeMsgEvent instance = new TagComposeMsgEvent("btn_tag_scr_compose_msg", null, 6);

    public TagComposeMsgEvent(String name, LinkedHashMap parameters, int mask) {
        super(name, parameters, mask);
    }
}
