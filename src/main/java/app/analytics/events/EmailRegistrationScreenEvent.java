/*
 * Defines one shared event for showing the email registration screen, built with screen
 * "email_registration" and the shared secondary id list, which the constructor forwards unchanged.
 */
package app.analytics.events;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import app.analytics3.AnalyticsEventType;

public final class EmailRegistrationScreenEvent extends MapListParamsEvent {
  public static final EmailRegistrationScreenEvent emailRegistrationScreen = new EmailRegistrationScreenEvent(
      "scr_email_registration",
      kotlin.collections.MapsKt.linkedMapOf(new Pair("screen", "email_registration")),
      AnalyticsEventType.secondaryList);

  public EmailRegistrationScreenEvent(String id, Map<String, String> params, List<String> secondaryEventIds) {
    super(id, params, secondaryEventIds);
  }
}
