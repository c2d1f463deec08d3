/*
 * Defines one shared event for the onboarding community screen. Mask 4 clears the 2 bit, so the
 * base keeps this explicit map, which matches its own default.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class OnboardingCommunityScreenEvent extends OnboardingCommunityEvent {
  public static final OnboardingCommunityScreenEvent onboardingCommunityScreen = new OnboardingCommunityScreenEvent(
      "scr_onboarding_comm",
      kotlin.collections.MapsKt.linkedMapOf(new Pair("screen", "onboarding_community")), 4);

  public OnboardingCommunityScreenEvent(String id, LinkedHashMap<String, String> params, int mask) {
    super(id, params, mask);
  }
}
