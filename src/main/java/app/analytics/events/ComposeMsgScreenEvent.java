/*
 * Shared event scr_compose_msg; mask 6 has bit 2 set, so ComposeMsgEvent replaces the null
 * parameters with screen=compose_msg.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

public final class ComposeMsgScreenEvent extends ComposeMsgEvent {
    public static final ComposeMsgScreenEvent instance = new ComposeMsgScreenEvent("scr_compose_msg", null, 6);

    public ComposeMsgScreenEvent(String name, LinkedHashMap parameters, int mask) {
        super(name, parameters, mask);
    }
}
