/*
 * Routes Runnables onto one of two Android message queues, chosen by a Priority value. One queue
 * belongs to a single background-priority HandlerThread that the constructor creates and starts,
 * and the other is the main thread's looper. Both handlers are built once and shared by every post
 * call, so background tasks run one at a time in posting order.
 */
package com.bralador.bralador.managers;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import com.bralador.bralador.managers.interfaces.ThreadManager;

public class ThreadManagerImpl implements ThreadManager {

    private Context context;

    private HandlerThread backgroundHandlerThread;
    private Handler backgroundHandler;
    private Handler uiHandler;

    public ThreadManagerImpl(final Context context) {
        // Keeps the application context rather than the caller's, so an Activity passed in is not
        // held.
        this.context = context.getApplicationContext();

        backgroundHandlerThread = new HandlerThread("BraladorBackgroundThread", Process.THREAD_PRIORITY_BACKGROUND);
        // Must come before getLooper, which waits for a started thread's looper.
        backgroundHandlerThread.start();
        backgroundHandler = new Handler(backgroundHandlerThread.getLooper());
        uiHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public Context getApplicationContext() {
        return context;
    }

    @Override
    public void post(Priority priority, Runnable runnable) {
        switch (priority) {
            case BACKGROUND:
                backgroundHandler.post(runnable);
                break;
            case UI:
                uiHandler.post(runnable);
                break;
        }
    }

    @Override
    public void postDelayed(Priority priority, long milisDelay, Runnable runnable) {
        switch (priority) {
            case BACKGROUND:
                backgroundHandler.postDelayed(runnable, milisDelay);
                break;
            case UI:
                uiHandler.postDelayed(runnable, milisDelay);
                break;
        }
    }

}
