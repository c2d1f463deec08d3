package androidx.room;

import android.app.Application;

import kotlin.jvm.functions.Function1;

/**
 * The start task the Application queues on the SDK's background executor (written from its one
 * caller, BraladorApplication.onCreate, kind 2): off the main thread it hands the name of the
 * current process to the callback.
 */
public final class ProcessNameTask implements Runnable {

    public final Application application;
    public final String processName;
    public final Function1 callback;
    public final int kind;

    public ProcessNameTask(Application application, String processName, Function1 callback, int kind) {
        this.application = application;
        this.processName = processName;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                callback.invoke(processName);
                break;
            default:
                break;
        }
    }
}
