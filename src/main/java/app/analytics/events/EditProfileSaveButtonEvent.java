/*
 * Records the save tap on the edit profile screen with whether the nickname and the image changed.
 * Both flags become string params before the super call and are kept as fields, which alone drive
 * equality, hashing and the text form.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class EditProfileSaveButtonEvent extends EditProfileDefaultEvent {
  public final boolean didChangeNickname;
  public final boolean didChangeImage;

  /**
   * Parameter names differ from the field names but map one to one: the nickname flag goes to
   * didChangeNickname and the image flag to didChangeImage.
   */
  public EditProfileSaveButtonEvent(boolean hadNicknameChanged, boolean hadImageChanged) {
    super("btn_save_scr_edit_profile", buildParams(hadNicknameChanged, hadImageChanged), 4);
    this.didChangeNickname = hadNicknameChanged;
    this.didChangeImage = hadImageChanged;
  }

  /**
   * Static because it runs inside the super call; String.valueOf gives "true" or "false", added
   * after screen in insertion order.
   */
  private static LinkedHashMap<String, String> buildParams(boolean hadNicknameChanged, boolean hadImageChanged) {
    LinkedHashMap<String, String> params = kotlin.collections.MapsKt.linkedMapOf(new Pair("screen", "edit_profile"));
    params.put("did_change_nickname", String.valueOf(hadNicknameChanged));
    params.put("did_change_image", String.valueOf(hadImageChanged));
    return params;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof EditProfileSaveButtonEvent)) {
      return false;
    } else {
      EditProfileSaveButtonEvent other = (EditProfileSaveButtonEvent) obj;

      if (this.didChangeNickname != other.didChangeNickname) {
        return false;
      } else {
        return this.didChangeImage == other.didChangeImage;
      }
    }
  }

  /**
   * Example: a changed nickname with an unchanged image gives 1231 * 31 + 1237 = 39398.
   */
  public int hashCode() {
    int result = Boolean.hashCode(this.didChangeNickname);
    return result * 31 + Boolean.hashCode(this.didChangeImage);
  }

  public String toString() {
    return "EditProfile(hadNickNameEdited=" + didChangeNickname + ", hadImageEdited=" + didChangeImage + ")";
  }
}
