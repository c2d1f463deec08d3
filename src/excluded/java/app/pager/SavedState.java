/*
 * Carries a view's current item, scroll state and nested Parcelable state through saved-state
 * parcelling, after the superclass state.
 */
package app.pager;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.callbacks3.CountrySelectListener;

public final class SavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new CountrySelectListener(7);
    public int currentItem;
    public int scrollState;
    public Parcelable recyclerState;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // The constructor reads these in the same order, so any change must be mirrored there.
        out.writeInt(this.currentItem);
        out.writeInt(this.scrollState);
        out.writeParcelable(this.recyclerState, flags);
    }

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.currentItem = parcel.readInt();
        this.scrollState = parcel.readInt();
        // When no loader is passed, this class's own loader is used to unmarshal the nested state.
        this.recyclerState = parcel.readParcelable(classLoader != null ? classLoader : getClass().getClassLoader());
    }

    /**
     * The fields stay 0, 0 and null until the caller sets them.
     */
    public SavedState(Parcelable superState) {
        super(superState);
    }
}
