package app.chat6;

public interface MessageStore {
    /**
     * Works only when store is a UserWatchlistRepository. The lookup runs on the IO dispatcher and
     * may return COROUTINE_SUSPENDED.
     */
    public static java.lang.Object findByRoomId(app.chat6.MessageStore store, java.lang.String roomId, continuations.ContinuationImpl continuation) {
        UserWatchlistRepository repository = (UserWatchlistRepository) store;
        repository.getClass();
        scheduling.DefaultDispatcher defaultDispatcher = coroutines.DispatcherProvider.INSTANCE;
        scheduling.IoDispatcher ioDispatcher = scheduling.IoDispatcher.INSTANCE;
        androidx.room.m0_2 taskLambda = new androidx.room.m0_2(false, repository, roomId, null, 5);
        return coroutines.CoroutineLauncher.withContext(ioDispatcher, taskLambda, continuation);
    }
}
