/*
 * Logs uncaught coroutine failures for a ChatRoomRepository, tagged with that class's simple name.
 * Mode 0, mode 1 and every other value run identical steps: the throwable's toString() goes to
 * error(), and the throwable itself goes to logThrowable(). The mode therefore changes nothing
 * about what gets logged.
 */
package app.chat6;

public final class ErrorLoggerHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final int mode;
    public final ChatRoomRepository owner;

    /**
     * The context is not read, and nothing is rethrown, so the failure stops at this handler.
     */
    @Override
    public void handleException(Throwable throwable, kotlin.coroutines.CoroutineContext context) {
        switch (this.mode) {
            case 0: {
                ChatRoomRepository this_ = owner;
                logging.LogFacade logFacade = this_.messageCache;
                String name = ChatRoomRepository.class.getSimpleName();
                String msg = throwable.toString();
                logFacade.error(name, msg);
                logFacade.logThrowable(throwable);
                return;
            }
            case 1: {
                ChatRoomRepository this_ = owner;
                logging.LogFacade logFacade = this_.messageCache;
                String name = ChatRoomRepository.class.getSimpleName();
                String msg = throwable.toString();
                logFacade.error(name, msg);
                logFacade.logThrowable(throwable);
                return;
            }
            default: {
                ChatRoomRepository this_ = owner;
                logging.LogFacade logFacade = this_.messageCache;
                String name = ChatRoomRepository.class.getSimpleName();
                String msg = throwable.toString();
                logFacade.error(name, msg);
                logFacade.logThrowable(throwable);
                return;
            }
        }
    }

    /**
     * mode is stored as given with no range check; any int works, since the default branch takes
     * every value other than 0 and 1.
     */
    public ErrorLoggerHandler(ChatRoomRepository repository, int mode) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.mode = mode;
        this.owner = repository;
    }
}
