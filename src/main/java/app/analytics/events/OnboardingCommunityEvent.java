/*
 * Abstract base for onboarding community events; it extends the root event type directly and
 * always attaches the shared secondary id list.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

import app.analytics3.AnalyticsEventType;

public abstract class OnboardingCommunityEvent extends AnalyticsEventType {
  // Bit 2 of the mask selects the default onboarding-community params.
  public OnboardingCommunityEvent(String id, LinkedHashMap<String, String> params, int mask) {
    // Mask 6 swaps in screen "onboarding_community" (6 & 2 = 2), while mask 4 keeps the given map
    // (4 & 2 = 0).
    super(id, (mask & 2) != 0 ? kotlin.collections.MapsKt.linkedMapOf(new Pair("screen", "onboarding_community")) : params,
        AnalyticsEventType.secondaryList);
  }
}
