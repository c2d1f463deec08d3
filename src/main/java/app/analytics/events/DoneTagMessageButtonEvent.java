/*
 * Records the done tap on the tag message screen with the number of tags chosen. The count is sent
 * as a tag_count param and kept as a field that alone drives equality, hashing and the text form.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;


public final class DoneTagMessageButtonEvent extends TagMessageBaseEvent {
  public final int tagCount;

  public DoneTagMessageButtonEvent(int tagCount) {
    // Mask 4 leaves the 2 bit clear (4 & 2 = 0), so the base keeps these built params instead of
    // swapping in its default screen map.
    super("btn_done_scr_tag_msg", buildParams(tagCount), 4);
    this.tagCount = tagCount;
  }

  /**
   * Copies the count as text, e.g. 3 becomes "3" and a negative count passes through as "-3".
   */
  private static LinkedHashMap<String, String> buildParams(int tagCount) {
    LinkedHashMap<String, String> params = kotlin.collections.MapsKt.linkedMapOf(new Pair("screen", "tag_msg"));
    params.put("tag_count", String.valueOf(tagCount));
    return params;
  }

  public boolean equals(Object object) {
    if (this == object) {
      return true;
    } else if (!(object instanceof DoneTagMessageButtonEvent)) {
      return false;
    } else {
      DoneTagMessageButtonEvent other = (DoneTagMessageButtonEvent) object;
      return this.tagCount == other.tagCount;
    }
  }

  public int hashCode() {
    return Integer.hashCode(this.tagCount);
  }

  public String toString() {
    return "BtnDoneScreenTagMessage(tagCount=" + this.tagCount + ")";
  }
}
