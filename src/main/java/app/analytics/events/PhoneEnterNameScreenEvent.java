/*
 * Provides one shared screen event named scr_phone_enter_name with params screen=phone_enter_name
 * and tags AnalyticsEventType.secondaryList. All three go unchanged to ScreenListEvent.
 */
package app.analytics.events;

import java.util.List;
import java.util.Map;

import app.analytics3.AnalyticsEventType;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PhoneEnterNameScreenEvent extends ScreenListEvent {
    public static final PhoneEnterNameScreenEvent INSTANCE = new PhoneEnterNameScreenEvent("scr_phone_enter_name", MapsKt.linkedMapOf(new Pair("screen", "phone_enter_name")), AnalyticsEventType.secondaryList);

    public PhoneEnterNameScreenEvent(String name, Map params, List tags) {
        super(name, params, tags);
    }
}
