package app.chat2;

import android.os.Handler;

import app.threading2.ThreadMode;

public final class ThreadDispatcher {
    public Handler backgroundHandler;
    public Handler uiHandler;

    // Posts the runnable on the handler that belongs to the thread mode.
    public final void dispatch(ThreadMode threadMode, Runnable runnable) {
        // Any other mode drops the runnable without running it. A null mode makes the switch throw
        // NullPointerException.
        switch (threadMode) {
            case BACKGROUND:
                this.backgroundHandler.post(runnable);
                return;
            case UI:
                this.uiHandler.post(runnable);
                return;
            default:
                return;
        }
    }
}
