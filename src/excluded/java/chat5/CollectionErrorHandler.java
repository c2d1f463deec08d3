/*
 * Logs an uncaught coroutine failure from the chat repository's flow collection and does not
 * rethrow it. The kind chosen at construction picks which of the two fixed messages is used. Each
 * failure is written twice through the repository's messageCache logger: first an error tagged
 * with the scope, then the throwable itself.
 */
package chat5;

import com.bumptech.glide.ScopeTags;

import strings.EventParams;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import logging.LogFacade;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

public final class CollectionErrorHandler extends AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    /* 0 reports failures collecting message requests, anything else failures collecting conversation messages */
    public final int kind;
    public final ChatRepository2 repository;
    public final CoroutineScope scope;

    public CollectionErrorHandler(ChatRepository2 chatRepository2, CoroutineScope coroutineScope, int i) {
        // Registering under CoroutineExceptionHandler.Key lets a coroutine context containing this
        // element find it as its exception handler.
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.kind = i;
        // Both branches store the same two fields, so kind alone changes behaviour.
        switch (i) {
            case 1:
                this.repository = chatRepository2;
                this.scope = coroutineScope;
                return;
            default:
                this.repository = chatRepository2;
                this.scope = coroutineScope;
                return;
        }
    }

    @Override
    public final void handleException(Throwable th, CoroutineContext coroutineContext) {
        switch (this.kind) {
            case 0:
                LogFacade logFacade = this.repository.messageCache;
                // EventParams.concat appends the throwable to the fixed text, and ScopeTags.tagOf
                // derives the log tag from the stored scope.
                logFacade.error(ScopeTags.tagOf(this.scope), EventParams.concat("An error occurred collecting incoming message requests ", th));
                logFacade.logThrowable(th);
                return;
            default:
                LogFacade logFacade2 = this.repository.messageCache;
                logFacade2.error(ScopeTags.tagOf(this.scope), EventParams.concat("An error occurred collecting new conversation messages ", th));
                logFacade2.logThrowable(th);
                return;
        }
    }
}
