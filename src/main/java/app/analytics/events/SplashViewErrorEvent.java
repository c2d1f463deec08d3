/*
 * Defines one shared view error event for the splash screen; null params with mask 6 make its base
 * report screen "onboarding_community".
 */
package app.analytics.events;

import java.util.LinkedHashMap;

public final class SplashViewErrorEvent extends OnboardingCommunityEvent {
  public static final SplashViewErrorEvent viewErrorSplash = new SplashViewErrorEvent("view_error_scr_splash", null, 6);

  public SplashViewErrorEvent(String id, LinkedHashMap<String, String> params, int mask) {
    super(id, params, mask);
  }
}
