/*
 * Loads data in a scope on the IO dispatcher. The constructor maps the session's state LiveData
 * through a Mapper and observes the result with a MultiObserver bound to this loader. reload
 * launches a ReloadBlock in that scope and keeps its job, so a reload is skipped while the
 * previous one is still active.
 */
package app.chat6;

public final class ScopedLoader {

    /**
     * The most recently launched load; null until reload first runs.
     */
    public coroutines.StandaloneTask job;

    public final stores.ActivityStore store;

    public final logging.Logger logger;

    public final androidx.lifecycle.y0_2 liveData;

    public final scopes.Scope scope;

    public ScopedLoader(stores.ActivityStore store, accounts.AccountService repository, SessionStore sessionState, logging.Logger logger) {
        store.getClass();
        repository.getClass();
        sessionState.getClass();
        logger.getClass();

        this.store = store;
        this.logger = logger;
        this.liveData = new androidx.lifecycle.y0_2();

        new androidx.lifecycle.MutableLiveData();

        kotlinx.coroutines.scheduling.DefaultScheduler dispatcher = coroutines.DispatcherSet.defaultDispatcher;
        this.scope = coroutines.CoroutineFunctions.scopeOf(kotlinx.coroutines.Dispatchers.getIO());

        androidx.lifecycle.LiveData mediator = com.bumptech.glide.e_2.K(sessionState.state, new mappers.Mapper(15));
        observers.MultiObserver observer = new observers.MultiObserver(this, 22);

        mediator.f(new app.lifecycle.ObserverAdapter(observer, 11));
    }

    /**
     * Starts a new load unless one is still running.
     */
    public final void reload() {
        coroutines.ActiveTask current = this.job;
        if (current != null && current.isActive()) {
            return;
        }

        ReloadBlock block = new ReloadBlock(this, null, 2);
        this.job = coroutines.CoroutineFunctions.launch(this.scope, null, null, block, 3);
    }
}
