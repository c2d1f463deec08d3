/*
 * Two-state enum, PENDING and SENT, that goes into a Parcel by name. writeToParcel writes name(),
 * so renaming a constant changes the written value. Reading back is left to the CREATOR built from
 * ParcelCreator.
 */
package app.upload.state;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcelable.ParcelCreator;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum UploadStatus implements Parcelable {
    PENDING,
    SENT;

    /**
     * Built once from values(), so it lists the constants in declaration order.
     */
    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final Parcelable.Creator<UploadStatus> CREATOR = new ParcelCreator(22);

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        // getClass() only forces a null check on dest.
        dest.getClass();
        dest.writeString(name());
    }
}
