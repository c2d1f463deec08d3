package app.reactions;

import android.os.Parcel;
import android.view.View;

/**
 * A view's saved state decoded by app.parcelable.ParcelCreator case 26: the superclass state, then
 * a boxed value that may be null.
 */
public final class ReactionState extends View.BaseSavedState {
    public Integer value;

    public ReactionState(Parcel source) {
        super(source);
    }
}
