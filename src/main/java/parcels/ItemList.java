/*
 * Carries a list across a Parcel: the whole list goes out through Parcel.writeList, and the shared
 * creator, built with kind 26, reads it back.
 */
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import com.bralador.bralador.managers.server.chat.models.ParcelableModelCreator;

import java.util.List;

/** A list of TimestampedId written with Parcel.writeList (ParcelableModelCreator kind 26 reads it back). */
public final class ItemList implements Parcelable {

    public static final Creator<ItemList> CREATOR = new ParcelableModelCreator(26);

    public final List items;

    public ItemList(List items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        // Zero flags no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(items);
    }
}
