package parcels;

import android.os.Parcel;

/** Built from a parcel by ParcelableModelCreator kind 28; keeps the parcel's bytes from its current position. */
public final class ParcelReader {

    public final byte[] data;

    public ParcelReader(Parcel parcel) {
        int start = parcel.dataPosition();
        byte[] all = parcel.marshall();
        data = java.util.Arrays.copyOfRange(all, start, all.length);
        parcel.setDataPosition(parcel.dataSize());
    }
}
