/*
 * Four-state enum that parcels itself by constant name; its CREATOR is a ParcelableFactory with
 * kind 0, whose decoding calls valueOf on the string written here.
 */
package app.goals3;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GoalStatus implements Parcelable
{
    NONE,
    NOT_THERE,
    ON_MY_WAY,
    ACHIEVED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final Parcelable.Creator<GoalStatus> CREATOR = new ParcelableFactory(0);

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
        // Renaming a constant breaks decoding of parcels holding the old name.
        parcel.writeString(name());
    }
}
