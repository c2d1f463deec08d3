package app.access;

import androidx.lifecycle.MutableLiveData;

/**
 * Access state that every screen observes: liveData carries ExpiredAccessEvent values (expired
 * access shows the trial notice, anything else dismisses it). An action that must wait for a
 * resumed screen is kept in action, with ready and pending telling when it may run.
 */
public final class LifecycleState {
    public final MutableLiveData<ExpiredAccessEvent> liveData = new MutableLiveData<>();
    public boolean ready;
    public boolean pending;
    public Runnable action;
}
