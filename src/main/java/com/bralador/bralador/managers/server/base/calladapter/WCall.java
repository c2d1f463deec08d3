/*
 * Wraps a Retrofit Call so that asynchronous results reach the caller's callback through the
 * ThreadManager at UI priority. It logs a debug line when a call is enqueued and again when it
 * finishes. The other methods pass straight to the wrapped call, and clone rewraps the cloned
 * delegate.
 */
package com.bralador.bralador.managers.server.base.calladapter;

import com.bralador.bralador.core.logger.Logger;
import com.bralador.bralador.managers.interfaces.ThreadManager;

import java.io.IOException;

import okhttp3.Request;
import okio.Timeout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WCall<T> implements Call<T> {

    private static final String TAG = WCall.class.getSimpleName();
    private Call<T> delegate;

    private final ThreadManager mThreadManager;
    private final Logger mLogger;

    public WCall(Call<T> delegate, ThreadManager threadManager, Logger logger) {
        this.delegate = delegate;
        mThreadManager = threadManager;
        mLogger = logger;
    }

    /**
     * Runs on the calling thread and neither logs nor posts through the ThreadManager.
     */
    @Override
    public Response<T> execute() throws IOException {
        return delegate.execute();
    }

    @Override
    public void enqueue(Callback<T> callback) {
        mLogger.d(TAG, "\n*\n" + "enqueue" + " \n\t\t" + "call:" + request().toString());

        // The inner callback runs on whatever thread the delegate uses; each result is then
        // reposted so the caller's callback runs at the ThreadManager's UI priority.
        delegate.enqueue(new Callback<T>() {

            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                mLogger.d(TAG, "\n*\n" + "finish" + " \n\t\t" + "call:" + call.request().toString());
                callCallback(() -> callback.onResponse(call, response));
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                mLogger.d(TAG, "\n*\n" + "finish" + " \n\t\t" + "call:" + call.request().toString());
                callCallback(() -> callback.onFailure(call, t));
            }

        });

    }

    private void callCallback(Runnable callback) {
        mThreadManager.post(ThreadManager.Priority.UI, callback);
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    /**
     * Retrofit's clone gives a new call that can run again; wrapping it with the same
     * ThreadManager and Logger means a retry keeps the logging and callback threading.
     */
    @Override
    public Call<T> clone() {
        return new WCall<>(delegate.clone(), mThreadManager, mLogger);
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

}
