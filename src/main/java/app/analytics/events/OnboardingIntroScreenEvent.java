/*
 * Provides one shared screen event named scr_onboarding_intro with params screen=onboarding_intro
 * and tags AnalyticsEventType.secondaryList. The constructor passes name, params and tags
 * unchanged to ScreenListEvent.
 */
package app.analytics.events;

import java.util.List;
import java.util.Map;

import app.analytics3.AnalyticsEventType;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class OnboardingIntroScreenEvent extends ScreenListEvent {
    public static final OnboardingIntroScreenEvent INSTANCE = new OnboardingIntroScreenEvent("scr_onboarding_intro", MapsKt.linkedMapOf(new Pair("screen", "onboarding_intro")), AnalyticsEventType.secondaryList);

    public OnboardingIntroScreenEvent(String name, Map params, List tags) {
        super(name, params, tags);
    }
}
