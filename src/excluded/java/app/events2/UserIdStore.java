/*
 * Loads the stored user ID from the default shared preferences into a static field, once, on the
 * first call.
 */
package app.events2;

import android.preference.PreferenceManager;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import sdk.Executors2;

public abstract class UserIdStore {
    public static volatile boolean loaded;
    public static String userId;
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public static void loadUserId() {
        // The volatile flag gives a lock-free fast path. It is checked again under the write lock
        // and set only after userId, so a thread that sees true also sees the loaded value.
        if (loaded) {
            return;
        }
        ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
        writeLock.lock();
        try {
            if (!loaded) {
                userId = PreferenceManager.getDefaultSharedPreferences(Executors2.getApplicationContext())
                        .getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null);
                loaded = true;
            }
        } finally {
            writeLock.unlock();
        }
    }
}
