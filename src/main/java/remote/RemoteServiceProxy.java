package remote;

import android.os.IBinder;

/** Missing proxy that parcel.ParcelCreator (kind 10) wraps around a binder from another process. */
public class RemoteServiceProxy implements RemoteService {

    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
