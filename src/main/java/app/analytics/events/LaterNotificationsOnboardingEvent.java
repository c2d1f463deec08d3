/*
 * Shared ScreenEvent btn_later_scr_approve_nots_onboarding with screen approve_nots_onboarding.
 * The permission click listener logs it for any kind other than 0, before calling onLater.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class LaterNotificationsOnboardingEvent extends ScreenEvent {
    public static final LaterNotificationsOnboardingEvent instance = new LaterNotificationsOnboardingEvent("btn_later_scr_approve_nots_onboarding", kotlin.collections.MapsKt.linkedMapOf(new Pair<>("screen", "approve_nots_onboarding")));

    public LaterNotificationsOnboardingEvent(String name, LinkedHashMap parameters) {
        super(name, parameters);
    }
}
