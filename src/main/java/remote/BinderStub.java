package remote;

import android.os.IBinder;

/** Missing binder stub; parcel.ParcelCreator (kind 10) reads its transaction code. */
public final class BinderStub {

    public static final int TRANSACTION_CODE = IBinder.FIRST_CALL_TRANSACTION;

    private BinderStub() {
    }
}
