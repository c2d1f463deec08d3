/*
 * Records a send tap on the contact me screen with two flags: whether a phone and whether an email
 * were entered. The flags become string params before the super call and are also kept as fields,
 * which alone drive equality, hashing and the text form.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class ContactMeSendButtonEvent extends ContactMeBaseEvent {
  public final boolean didEnterEmail;
  public final boolean didEnterPhone;

  /**
   * Phone comes first, then email; swapping them at a call site would swap the reported values.
   */
  public ContactMeSendButtonEvent(boolean didEnterPhone, boolean didEnterEmail) {
    super("btn_send_scr_contact_me", buildParams(didEnterPhone, didEnterEmail));
    this.didEnterPhone = didEnterPhone;
    this.didEnterEmail = didEnterEmail;
  }

  /**
   * Static because it runs inside the super call, before the instance exists; yields screen,
   * did_enter_phone, did_enter_email in that order, each "true" or "false".
   */
  private static LinkedHashMap<String, String> buildParams(boolean didEnterPhone, boolean didEnterEmail) {
    LinkedHashMap<String, String> params = kotlin.collections.MapsKt.linkedMapOf(new Pair("screen", "contact_me"));
    params.put("did_enter_phone", Boolean.toString(didEnterPhone));
    params.put("did_enter_email", Boolean.toString(didEnterEmail));
    return params;
  }

  public boolean equals(Object object) {
    if (this == object) {
      return true;
    } else if (!(object instanceof ContactMeSendButtonEvent)) {
      return false;
    } else {
      ContactMeSendButtonEvent other = (ContactMeSendButtonEvent) object;
      if (this.didEnterPhone != other.didEnterPhone) {
        return false;
      } else {
        return this.didEnterEmail == other.didEnterEmail;
      }
    }
  }

  /**
   * Example: (true, false) gives 1231 * 31 + 1237 = 39398, since Boolean.hashCode maps true to
   * 1231 and false to 1237.
   */
  public int hashCode() {
    int result = Boolean.hashCode(this.didEnterPhone);
    return result * 31 + Boolean.hashCode(this.didEnterEmail);
  }

  public String toString() {
    return "TapSendButton(didEnterPhone=" + this.didEnterPhone + ", didEnterEmail=" + this.didEnterEmail + ")";
  }
}
