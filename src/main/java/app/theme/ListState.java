package app.theme;

import android.os.Parcel;
import android.view.View;

/** A view's saved state decoded by app.parcelable.ParcelCreator case 14: the superclass state only. */
public final class ListState extends View.BaseSavedState {
    public ListState(Parcel source) {
        super(source);
    }
}
