package sdk;

import android.app.Application;

import com.facebook.FacebookSdk;

import java.util.concurrent.Executor;

/**
 * The Facebook SDK's background executor, and the start-up's mark that the SDK may run fully.
 */
public final class Executors2 {

    public static final Executors2 INSTANCE = new Executors2();
    public static volatile boolean initialized;

    private Executors2() {
    }

    public static String getProcessName() {
        return Application.getProcessName();
    }

    public static Executor getExecutor() {
        return FacebookSdk.getExecutor();
    }
}
