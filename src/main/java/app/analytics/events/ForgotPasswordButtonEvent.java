/*
 * Defines one shared event for the forgot password button on the email login screen. Its base
 * extends the root event type directly, so it does not go through the tracking base.
 */
package app.analytics.events;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import app.analytics3.AnalyticsEventType;

public final class ForgotPasswordButtonEvent extends ScreenListEvent {
  public static final ForgotPasswordButtonEvent forgotPasswordButton = new ForgotPasswordButtonEvent(
      "btn_forgot_password_scr_email_login",
      kotlin.collections.MapsKt.linkedMapOf(new Pair("screen", "email_login")),
      AnalyticsEventType.secondaryList);

  public ForgotPasswordButtonEvent(String id, Map<String, String> params, List<String> secondaryEventIds) {
    super(id, params, secondaryEventIds);
  }
}
