package app.feature;

import androidx.lifecycle.Observer;

/**
 * The observer wrapper that {@link SingleLiveEvent} registers: it hands a value on only while the
 * event's pending flag is up, and lowers the flag as it does, so each value reaches one observer once.
 */
final class PendingObserver<T> implements Observer<T> {

    private final SingleLiveEvent<T> event;
    private final Observer<? super T> observer;

    PendingObserver(SingleLiveEvent<T> event, Observer<? super T> observer) {
        this.event = event;
        this.observer = observer;
    }

    @Override
    public void onChanged(T value) {
        if (event.pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
    }
}
