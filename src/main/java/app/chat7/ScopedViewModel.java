/*
 * Gives subclasses a shared resultData live data, also reachable as result, and a coroutine scope
 * that is cancelled when the view model is cleared.
 */
package app.chat7;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * Base view model owning a coroutine scope that release() cancels.
 */
public class ScopedViewModel extends ViewModel {
    public final MediatorLiveData resultData = new MediatorLiveData();
    public final MediatorLiveData result = resultData;
    public final CoroutineScope scope;

    {
        // The SupervisorJob replaces MainScope's own job, so one failed child does not cancel its
        // siblings.
        scope = CoroutineScopeKt.plus(CoroutineScopeKt.MainScope(), SupervisorKt.SupervisorJob(null));
    }

    @Override
    protected void onCleared() {
        // A subclass that overrides release replaces this cancellation unless it calls super.
        release();
    }

    public void release() {
        // Cancel the scope
        CoroutineScopeKt.cancel(scope, null);
    }
}
