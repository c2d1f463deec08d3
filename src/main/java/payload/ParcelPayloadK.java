package payload;

import android.os.Parcel;

/**
 * Stand-in for a missing app model that parcel.ParcelCreator builds from a Parcel (kind 17).
 * Its caller only constructs it; which fields it holds is not known, so it reads none.
 */
public final class ParcelPayloadK {

    public ParcelPayloadK(Parcel parcel) {
    }
}
