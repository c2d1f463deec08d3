/*
 * Provides one shared screen event named scr_phone_registration with a one-entry params map,
 * screen=phone_registration, and tag list AnalyticsEventType.secondaryList. The constructor
 * forwards these unchanged to ScreenListEvent.
 */
package app.analytics.events;

import java.util.List;
import java.util.Map;

import app.analytics3.AnalyticsEventType;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PhoneRegistrationScreenEvent extends ScreenListEvent {
    public static final PhoneRegistrationScreenEvent INSTANCE = new PhoneRegistrationScreenEvent("scr_phone_registration", MapsKt.linkedMapOf(new Pair("screen", "phone_registration")), AnalyticsEventType.secondaryList);

    public PhoneRegistrationScreenEvent(String name, Map params, List tags) {
        super(name, params, tags);
    }
}
