package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** Missing list helper of the parcel creators: reads one item into a list and steps the index. */
public final class ParcelLists {

    private ParcelLists() {
    }

    public static <T> int addFromParcel(Parcelable.Creator<T> creator, Parcel parcel, List<T> list, int index, int step) {
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }
}
