/*
 * Defines one shared event for the cancel button on the edit profile screen; the preset passes
 * null params with mask 6 and leaves params to its base.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

public final class CancelEditProfileButtonEvent extends EditProfileDefaultEvent {
  public static final CancelEditProfileButtonEvent cancelEditProfileButton = new CancelEditProfileButtonEvent(
      "btn_cancel_scr_edit_profile", null, 6);

  public CancelEditProfileButtonEvent(String id, LinkedHashMap<String, String> params, int mask) {
    super(id, params, mask);
  }
}
