/*
 * Enum with constants FRONT and BACK; getEntries returns one Kotlin EnumEntries list built from
 * values().
 */
package app.mediapicker;

import org.jetbrains.annotations.NotNull;

public enum CameraFacing {
  FRONT,
  BACK;
  private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

  @NotNull
  public static kotlin.enums.EnumEntries getEntries() {
    return ENTRIES;
  }
}
