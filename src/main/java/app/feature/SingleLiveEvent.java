package app.feature;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData that raises pending on every set; each observer is wrapped in PendingObserver together with this
 * instance.
 */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        owner.getClass();
        // With an active observer already, a further registration only logs a warning and is still added.
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, new PendingObserver<T>(this, observer));
    }

    @Override
    public final void setValue(T value) {
        // Must come before super.setValue, which dispatches to observers at once.
        this.pending.set(true);
        super.setValue(value);
    }
}
