package util;

import android.os.Parcel;

import java.util.Iterator;
import java.util.List;

/** Parcel helpers the models' writeToParcel call. */
public final class ParcelHelpers {

    private ParcelHelpers() {
    }

    /** Writes the list's size and hands back its iterator, so the caller writes each element after the count. */
    public static <T> Iterator<T> listIterator(List<T> list, Parcel dest) {
        dest.writeInt(list.size());
        return list.iterator();
    }
}
