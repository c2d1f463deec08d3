package app.mediapicker;

import org.jetbrains.annotations.NotNull;

/**
 * getEntries always returns this one instance, built once from values().
 */
public enum MediaFileType {
  IMAGE, VIDEO;
  private static final fr.a_2 ENTRIES = ub.e_2.l(values());

  @NotNull
  public static fr.a_2 getEntries() {
    return ENTRIES;
  }
}
