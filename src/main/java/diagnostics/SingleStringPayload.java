package diagnostics;

import android.util.Log;

/**
 * Logs a message about a subscriber that the bus refused.
 */
public class SingleStringPayload {

    public static void log(String message) {
        Log.e("EventBus", message);
    }
}
