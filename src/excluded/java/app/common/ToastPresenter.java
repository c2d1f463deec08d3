/*
 * Shows a toast message, but only while the lifecycle tracker counts at least one live activity.
 * showToast wraps this presenter, the message and the duration in a task and hands it to the
 * dispatcher for the UI thread.
 */
package app.common;

import android.content.Context;
import android.widget.Toast;

import app.chat2.ThreadDispatcher;

import app.lifecycle2.AppLifecycleTracker;

import app.threading2.ThreadMode;

import logging.LogFacade;

import kotlinx.coroutines.DispatchedTask;

public final class ToastPresenter
{
    public Toast currentToast;
    public final Context context;
    public final ThreadDispatcher executor;
    public final LogFacade appConfig;
    public final AppLifecycleTracker settingsState;
    
    public ToastPresenter(final Context context, final AppLifecycleTracker settingsState, final ThreadDispatcher executor, final LogFacade appConfig) {
        this.context = context;
        this.settingsState = settingsState;
        this.executor = executor;
        this.appConfig = appConfig;
    }
    
    public final void showToast(final int duration, final String message) {
        // With no counted activity the request is dropped, not queued for later.
        if (this.settingsState.activityCount > 0) {
            this.executor.dispatch(ThreadMode.UI, new DispatchedTask(this, message, duration, 5));
        }
    }
}
