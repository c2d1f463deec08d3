/*
 * Holds one event instance named btn_scr_access_expired whose params map has one entry,
 * screen=trial_period_dialog, passed unchanged to AbstractConvsEvent.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AccessExpiredButton extends AbstractConvsEvent {
    public static final AccessExpiredButton INSTANCE = new AccessExpiredButton("btn_scr_access_expired", MapsKt.linkedMapOf(new Pair<>("screen", "trial_period_dialog")));

    public AccessExpiredButton(String name, LinkedHashMap params) {
        super(name, params);
    }
}
