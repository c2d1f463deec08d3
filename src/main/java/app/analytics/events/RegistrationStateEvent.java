/*
 * Shared event scr_registration_state with screen registration_state.
 * AnalyticsEventType.secondaryList is supplied here, because the AbstractSignInEvent chain takes
 * its type list from the caller.
 */
package app.analytics.events;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import app.analytics3.AnalyticsEventType;

public final class RegistrationStateEvent extends AbstractSignInEvent {
    public static final RegistrationStateEvent instance = new RegistrationStateEvent("scr_registration_state", kotlin.collections.MapsKt.linkedMapOf(new Pair<>("screen", "registration_state")), AnalyticsEventType.secondaryList);

    public RegistrationStateEvent(String name, Map parameters, List types) {
        super(name, parameters, types);
    }
}
