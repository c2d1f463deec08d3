/*
 * Provides one shared event named tapped_tab_notifications, created with a null params map and
 * mask 6, in HomeEvent's params, name, mask order.
 */
package app.analytics.events;

import java.util.Map;

public final class TappedTabNotificationsEvent extends HomeEvent {
    public static final TappedTabNotificationsEvent INSTANCE = new TappedTabNotificationsEvent(null, "tapped_tab_notifications", 6);

    public TappedTabNotificationsEvent(Map params, String name, int mask) {
        super(params, name, mask);
    }
}
