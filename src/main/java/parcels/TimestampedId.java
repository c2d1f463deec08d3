/*
 * Holds an int id with two long values for passing through a Parcel; the creator built with kind
 * 27 reads them back.
 */
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import com.bralador.bralador.managers.server.chat.models.ParcelableModelCreator;

/** An id with two times; written long, long, int (ParcelableModelCreator kind 27 reads it back). */
public final class TimestampedId implements Parcelable {

    public static final Creator<TimestampedId> CREATOR = new ParcelableModelCreator(27);

    public final long first;
    public final int id;
    public final long second;

    public TimestampedId(long first, int id, long second) {
        this.first = first;
        this.id = id;
        this.second = second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written first, second, then id, unlike the constructor's order; the reading side must
        // follow this same order.
        dest.writeLong(first);
        dest.writeLong(second);
        dest.writeInt(id);
    }
}
