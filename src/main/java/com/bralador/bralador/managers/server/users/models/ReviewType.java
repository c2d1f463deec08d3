/*
 * The three kinds of review, also exposed as a Kotlin EnumEntries list.
 */
package com.bralador.bralador.managers.server.users.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ReviewType {
  HELPER_REVIEW,
  MENTOR_REVIEW,
  STANDARD_REVIEW;

  /**
   * Built once from values() in declaration order and shared by every caller of getEntries().
   */
  private static final EnumEntries<ReviewType> entries = EnumEntriesKt.enumEntries(ReviewType.values());

  @NotNull
  public static EnumEntries<ReviewType> getEntries() {
    return entries;
  }
}
