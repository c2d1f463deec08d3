package app.state;

import android.os.Parcel;
import android.view.View;

/**
 * A view's saved state decoded by app.parcelable.ParcelCreator case 9: the superclass state, then
 * the fields the creator reads after it.
 */
public final class GlobalHolder extends View.BaseSavedState {
    public String name;
    public float progress;
    public boolean enabled;
    public String path;
    public int mode;
    public int count;

    public GlobalHolder(Parcel source) {
        super(source);
    }
}
