/*
 * Assigns each goals list row kind an int code, which is used as the RecyclerView view type and
 * mapped back by scanning values().
 */
package adapters;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.ResultKt;

public enum ProfileItemType {
  /**
   * Codes must stay distinct, since the lookup takes the first match.
   */
  HEADER_TARGET(0),
  HEADER_TITLE(1),
  GOAL(2);

  private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
  @NotNull
  public static final ProfileItemTypeCompanion Companion = new ProfileItemTypeCompanion();
  private final int intValue;

  ProfileItemType(int intValue) {
    this.intValue = intValue;
  }

  @NotNull
  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final int getIntValue() {
    return this.intValue;
  }
}
