package app.analytics.events;

import java.util.List;
import java.util.Map;

import app.analytics3.AnalyticsEventType;
import kotlin.Pair;
import kotlin.collections.p0_2;

public final class PhoneEnterNameScreenEvent extends ScreenListEvent {
    /**
     * Extends ScreenListEvent directly, so secondaryList is passed explicitly as the type list.
     */
    public static final PhoneEnterNameScreenEvent INSTANCE = new PhoneEnterNameScreenEvent("scr_phone_enter_name", p0_2.f(new Pair("screen", "phone_enter_name")), AnalyticsEventType.secondaryList);

    public PhoneEnterNameScreenEvent(String str, Map map, List list) {
        super(str, map, list);
    }
}
