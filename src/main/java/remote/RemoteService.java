package remote;

import android.os.IInterface;

/** Missing binder interface that parcel.ParcelCreator (kind 10) looks up on a received binder. */
public interface RemoteService extends IInterface {

    String DESCRIPTOR = "remote.RemoteService";
}
