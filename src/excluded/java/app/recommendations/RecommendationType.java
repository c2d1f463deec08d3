/*
 * Six-constant enum that writes itself into a Parcel as its name and is read back by a
 * ParcelableFactory of kind 15 through valueOf.
 */
package app.recommendations;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

import app.goals3.ParcelableFactory;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RecommendationType implements Parcelable {
   UNKNOWNS,
   SURVEY_REMINDER,
   REACT_TO_POSTS,
   MY_HELPER,
   JOIN_COMMUNITY,
   INTRODUCTION;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   @NotNull
   public static final Parcelable.Creator<RecommendationType> CREATOR = new ParcelableFactory(15);

   @NotNull
   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(@NotNull Parcel parcel, int flags) {
      parcel.getClass();
      // Only the name is written, so describeContents returns 0 and the reader consumes exactly
      // one string.
      parcel.writeString(name());
   }
}
