/*
 * Holds one event, scr_helper_cert, whose params map has one entry, screen=helper_cert, passed
 * unchanged to AbstractOnboardingEvent.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class HelperCertScreen extends AbstractOnboardingEvent {
    public static final HelperCertScreen INSTANCE = new HelperCertScreen("scr_helper_cert", MapsKt.linkedMapOf(new Pair<>("screen", "helper_cert")));

    public HelperCertScreen(String name, LinkedHashMap params) {
        super(name, params);
    }
}
