/*
 * Wraps a NetworkCall as an ApiCall. cancel, request and isCanceled are forwarded unchanged, and
 * enqueue logs the request before passing the callback on inside a TaggedHolder bound to this
 * wrapper. clone copies only the underlying call and reuses the same dispatcher and logger, so the
 * copy can be enqueued independently.
 */
package app.network2;

import logging.LogFacade;

import app.chat2.ThreadDispatcher;
import app.ui.holder.TaggedHolder;

import okhttp3.Request;

import calls.ApiCall;
import calls.NetworkCall;
import calls.ResponseCallback;

public final class EnqueueCall<T> implements ApiCall<T> {
    public final NetworkCall call;
    public final LogFacade logger;
    public final ThreadDispatcher callbackExecutor;
    public static final int DEFAULT_VALUE = 0;

    public EnqueueCall(NetworkCall call, ThreadDispatcher threadDispatcher, LogFacade logger) {
        this.call = call;
        this.callbackExecutor = threadDispatcher;
        this.logger = logger;
    }

    @Override
    public final void cancel() {
        call.cancel();
    }

    @Override
    public final ApiCall clone() {
        // Only the network call is cloned; the dispatcher and logger instances are shared between
        // the original and the copy.
        NetworkCall networkCall = call.clone();
        ThreadDispatcher threadDispatcher = callbackExecutor;
        LogFacade logger = this.logger;
        return new EnqueueCall<>(networkCall, threadDispatcher, logger);
    }

    @Override
    public final Request request() {
        return this.call.request();
    }

    @Override
    public final boolean isCanceled() {
        return this.call.isCanceled();
    }

    @Override
    public final void enqueue(ResponseCallback callback) {
        NetworkCall networkCall = this.call;
        // The request's toString is appended to a fixed prefix and logged at debug level under the
        // tag "a" for every enqueue.
        String concat = "\n*\nenqueue \n\t\tcall:".concat(networkCall.request().toString());
        this.logger.debug("a", concat, new Throwable[0]);
        // The holder keeps a reference to this wrapper along with the caller's callback.
        networkCall.enqueue(new TaggedHolder(12, this, callback, false));
    }
}
