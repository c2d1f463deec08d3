/*
 * Holds a required repository and logger, and creates a coroutine scope on the main dispatcher
 * with a newly created job of its own. Both arguments are checked for null before any field is
 * set.
 */
package app.chat6;

public final class ScopeHolder {

    public static final int DEFAULT_FLAG = 0;

    public final repositories.Repository repository;
    public final logging.Logger logger;
    public final scopes.Scope scope;

    public ScopeHolder(repositories.Repository repository, logging.Logger logger) {
        repository.getClass();
        logger.getClass();
        this.repository = repository;
        this.logger = logger;

        kotlinx.coroutines.scheduling.DefaultScheduler defaultDispatcher = coroutines.DispatcherSet.defaultDispatcher;
        dispatchers.HandlerDispatcher mainDispatcher = scopes.DispatcherRegistry.main;
        coroutines.JobImpl job = coroutines.CoroutineFunctions.newJob();
        mainDispatcher.getClass();
        this.scope = coroutines.CoroutineFunctions.scopeOf(kotlin.coroutines.e_2.c(mainDispatcher, job));
    }
}
