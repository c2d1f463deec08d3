/*
 * Parcelable enum for two survey stages, stored as the constant's name alone, with entries cached
 * from values() when the class loads.
 */
package parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import app.support2.AppUtils;

public enum SurveyStage implements Parcelable {
    PRE_INTRO,
    POST_SURVEY;

    private static final EnumEntries entries = AppUtils.enumEntries(values());
    @NotNull
    public static final Parcelable.Creator<SurveyStage> CREATOR = new ParcelCreator(12);

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(@NotNull Parcel dest, int flags) {
        // Only name() is written and flags are ignored, so nothing else about the constant
        // survives the parcel.
        dest.writeString(name());
    }
}
