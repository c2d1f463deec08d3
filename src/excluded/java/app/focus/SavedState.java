/*
 * Saves and restores a text-input layout's error text and whether that error was shown, on top of
 * the state the superclass parcels. The Parcel constructor must read in the same order
 * writeToParcel writes: superclass state first, then the error text, then the shown flag as an
 * int.
 */
package app.focus;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class SavedState extends t4.b_2 {
    public static final Parcelable.Creator<SavedState> CREATOR = new n1.o_2(14);
    public CharSequence error;
    public boolean errorShown;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.error = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        // Only 1 reads back as true. writeToParcel writes only 0 or 1, so the flag round-trips
        // exactly.
        this.errorShown = parcel.readInt() == 1;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "TextInputLayout.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " error=" + ((Object) this.error) + "}";
    }

    @Override // android.os.Parcelable, t4.b_2
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        TextUtils.writeToParcel(this.error, parcel, flags);
        parcel.writeInt(this.errorShown ? 1 : 0);
    }

    /**
     * Built from a superstate alone, error stays null and errorShown stays false until the caller
     * sets them.
     */
    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
