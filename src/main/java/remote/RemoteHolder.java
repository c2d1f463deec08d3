package remote;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

/** Missing holder of a RemoteService that parcel.ParcelCreator (kind 10) reads from a strong binder. */
public final class RemoteHolder implements Parcelable {

    public static final Parcelable.Creator<RemoteHolder> CREATOR = new ParcelCreator(10);

    public RemoteService service;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(service != null ? service.asBinder() : null);
    }
}
