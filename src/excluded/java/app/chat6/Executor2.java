/*
 * Interface whose static helper casts the executor to ExecutorImpl and runs an ExecuteBlock for
 * the value on the IO dispatcher through withContext.
 */
package app.chat6;

public interface Executor2 {

    static Object execute(Executor2 executor, String value, continuation.SuspendStep completion) {
        // Any other Executor2 implementation makes this cast throw ClassCastException.
        ExecutorImpl impl = (ExecutorImpl) executor;
        impl.getClass();
        kotlinx.coroutines.scheduling.DefaultScheduler defaultDispatcher = coroutines.DispatcherSet.defaultDispatcher;
        return coroutines.CoroutineFunctions.withContext(kotlinx.coroutines.Dispatchers.getIO(), new ExecuteBlock(impl, value, null, 2), completion);
    }
}
