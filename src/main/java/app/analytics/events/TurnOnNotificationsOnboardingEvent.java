/*
 * Shared ScreenEvent btn_turn_on_scr_approve_nots_onboarding with screen approve_nots_onboarding.
 * The permission click listener logs it for kind 0, before calling onTurnOn.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class TurnOnNotificationsOnboardingEvent extends ScreenEvent {
    public static final TurnOnNotificationsOnboardingEvent instance = new TurnOnNotificationsOnboardingEvent("btn_turn_on_scr_approve_nots_onboarding", kotlin.collections.MapsKt.linkedMapOf(new Pair<>("screen", "approve_nots_onboarding")));

    public TurnOnNotificationsOnboardingEvent(String name, LinkedHashMap parameters) {
        super(name, parameters);
    }
}
