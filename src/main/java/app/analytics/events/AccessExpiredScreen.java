/*
 * Holds one event instance named scr_access_expired with a one-entry params map,
 * screen=trial_period_dialog; the constructor forwards both unchanged to AbstractConvsEvent.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AccessExpiredScreen extends AbstractConvsEvent {
    public static final AccessExpiredScreen INSTANCE = new AccessExpiredScreen("scr_access_expired", MapsKt.linkedMapOf(new Pair<>("screen", "trial_period_dialog")));

    public AccessExpiredScreen(String name, LinkedHashMap params) {
        super(name, params);
    }
}
