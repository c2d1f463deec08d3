package app.theme;

import android.os.Parcel;
import android.view.View;

/** A view's saved state decoded by app.parcelable.ParcelCreator case 15: the superclass state only. */
public final class DetailState extends View.BaseSavedState {
    public DetailState(Parcel source) {
        super(source);
    }
}
