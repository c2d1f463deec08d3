/*
 * Reports uncaught coroutine failures for LiveSessionRepo. It is registered under
 * CoroutineExceptionHandler.Key, so it becomes the exception handler of any context it is added
 * to, and kind picks the log message.
 */
package app.livesession;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SessionErrorHandler extends AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final int kind;
    public final LiveSessionRepo repo;

    public SessionErrorHandler(LiveSessionRepo liveSessionRepo, int i) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.kind = i;
        // Every kind stores the same repo; kind only matters in handleException.
        switch (i) {
            case 1:
                this.repo = liveSessionRepo;
                return;
            case 2:
                this.repo = liveSessionRepo;
                return;
            default:
                this.repo = liveSessionRepo;
                return;
        }
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(Throwable th, CoroutineContext coroutineContext) {
        // Kind 0 logs an initiation failure and clears initiated so that LiveSessionRepo.initiate
        // can run again. Kind 1 logs a failure to apply an incoming event. Any other kind, such as
        // the 2 used by refreshMySessions, logs a failed refresh. Each message is tagged with the
        // repo's simple class name.
        switch (this.kind) {
            case 0:
                Class<?> cls = LiveSessionRepo.class;
                LiveSessionRepo liveSessionRepo = this.repo;
                liveSessionRepo.logger.error(cls.getSimpleName(), "Failed to initiate LiveSessionRepo", th);
                liveSessionRepo.initiated = false;
                return;
            case 1:
                this.repo.logger.error(LiveSessionRepo.class.getSimpleName(), "Failed to update LiveSessionsRepoImpl with event from Pusher", th);
                return;
            default:
                this.repo.logger.error(LiveSessionRepo.class.getSimpleName(), "Failed to refresh my mentored sessions", th);
                return;
        }
    }
}
