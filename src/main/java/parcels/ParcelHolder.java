package parcels;

import android.os.Parcel;

/** Built from a parcel by ParcelableModelCreator kind 25; keeps the parcel's bytes from its current position. */
public final class ParcelHolder {

    public final byte[] data;

    public ParcelHolder(Parcel parcel) {
        int start = parcel.dataPosition();
        byte[] all = parcel.marshall();
        data = java.util.Arrays.copyOfRange(all, start, all.length);
        parcel.setDataPosition(parcel.dataSize());
    }
}
