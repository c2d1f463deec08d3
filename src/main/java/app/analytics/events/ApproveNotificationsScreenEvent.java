package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

/**
 * Holds one shared ScreenEvent named scr_approve_nots_onboarding, with screen set to
 * approve_nots_onboarding. The notification permission view model logs it when it is created.
 */
public final class ApproveNotificationsScreenEvent extends ScreenEvent {
    public static final ApproveNotificationsScreenEvent instance = new ApproveNotificationsScreenEvent("scr_approve_nots_onboarding", kotlin.collections.MapsKt.linkedMapOf(new Pair<>("screen", "approve_nots_onboarding")));

    public ApproveNotificationsScreenEvent(String name, LinkedHashMap parameters) {
        super(name, parameters);
    }
}
