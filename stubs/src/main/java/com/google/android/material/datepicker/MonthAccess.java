package com.google.android.material.datepicker;

import android.os.Parcelable;

/**
 * Access to the material date picker's package-private Month for the app's shared creator
 * (parcel.ParcelCreator kind 24), which builds a Month from its year and month.
 */
public final class MonthAccess {

    private MonthAccess() {
    }

    public static Parcelable create(int year, int month) {
        return Month.create(year, month);
    }

    public static Parcelable[] newArray(int size) {
        return new Month[size];
    }
}
