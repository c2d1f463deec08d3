/*
 * Looks up data for a room id through a MessageStore that must be a UserWatchlistRepository; the
 * cast throws ClassCastException for any other implementation. The work, an androidx.room task
 * built from the repository and roomId, runs on the IO dispatcher, and its result is returned as
 * is.
 */
package app.chat6;

public interface MessageStore {
    public static java.lang.Object findByRoomId(app.chat6.MessageStore store, java.lang.String roomId, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        UserWatchlistRepository repository = (UserWatchlistRepository) store;
        repository.getClass();
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.CoroutineDispatcher ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
        androidx.room.m0_2 taskLambda = new androidx.room.m0_2(false, repository, roomId, null, 5);
        return coroutines.CoroutineLauncher.withContext(ioDispatcher, taskLambda, continuation);
    }
}
