/*
 * Shared event btn_tag_remove_scr_compose_msg; mask 6 sets bit 2, so ComposeMsgEvent substitutes
 * screen=compose_msg for the null map.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

public final class TagRemoveComposeEvent extends ComposeMsgEvent {
    public static final TagRemoveComposeEvent instance = new TagRemoveComposeEvent("btn_tag_remove_scr_compose_msg", null, 6);

    public TagRemoveComposeEvent(String name, LinkedHashMap parameters, int mask) {
        super(name, parameters, mask);
    }
}
