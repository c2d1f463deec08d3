/*
 * Defines one shared event for the join session screen; its null params with mask 6 make the base
 * use screen "join_session".
 */
package app.analytics.events;

import java.util.LinkedHashMap;

public final class JoinSessionScreenEvent extends JoinSessionEvent {
  public static final JoinSessionScreenEvent joinSessionScreen = new JoinSessionScreenEvent(
      "scr_join_session", null, 6);

  public JoinSessionScreenEvent(String id, LinkedHashMap<String, String> params, int mask) {
    super(id, params, mask);
  }
}
