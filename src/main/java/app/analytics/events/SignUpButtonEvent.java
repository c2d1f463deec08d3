/*
 * Defines one shared event for the sign up button on the email registration screen, built with
 * screen "email_registration" and the shared secondary id list.
 */
package app.analytics.events;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import app.analytics3.AnalyticsEventType;

public final class SignUpButtonEvent extends MapListParamsEvent {
  public static final SignUpButtonEvent signUpButton = new SignUpButtonEvent("btn_sign_up_scr_email_registration",
      kotlin.collections.MapsKt.linkedMapOf(new Pair("screen", "email_registration")),
      AnalyticsEventType.secondaryList);

  public SignUpButtonEvent(String id, Map<String, String> params, List<String> secondaryEventIds) {
    super(id, params, secondaryEventIds);
  }
}
