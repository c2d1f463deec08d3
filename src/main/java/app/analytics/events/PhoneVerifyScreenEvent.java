/*
 * Provides one shared screen event named scr_phone_verify with params screen=phone_verify and tags
 * AnalyticsEventType.secondaryList. The constructor passes these to ScreenListEvent unchanged.
 */
package app.analytics.events;

import java.util.List;
import java.util.Map;

import app.analytics3.AnalyticsEventType;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PhoneVerifyScreenEvent extends ScreenListEvent {
    public static final PhoneVerifyScreenEvent INSTANCE = new PhoneVerifyScreenEvent("scr_phone_verify", MapsKt.linkedMapOf(new Pair("screen", "phone_verify")), AnalyticsEventType.secondaryList);

    public PhoneVerifyScreenEvent(String name, Map params, List tags) {
        super(name, params, tags);
    }
}
