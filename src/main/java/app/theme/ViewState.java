package app.theme;

import android.os.Parcel;
import android.view.View;

/** A view's saved state decoded by app.parcelable.ParcelCreator case 16: the superclass state only. */
public final class ViewState extends View.BaseSavedState {
    public ViewState(Parcel source) {
        super(source);
    }
}
