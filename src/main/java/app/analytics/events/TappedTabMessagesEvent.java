/*
 * Provides one shared event named tapped_tab_messages, created with null params and mask 6, given
 * to HomeEvent params first.
 */
package app.analytics.events;

import java.util.Map;

public final class TappedTabMessagesEvent extends HomeEvent {
    public static final TappedTabMessagesEvent INSTANCE = new TappedTabMessagesEvent(null, "tapped_tab_messages", 6);

    public TappedTabMessagesEvent(Map params, String name, int mask) {
        super(params, name, mask);
    }
}
