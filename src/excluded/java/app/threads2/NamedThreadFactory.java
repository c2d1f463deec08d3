/*
 * A ThreadFactory that creates threads whose name is the stored prefix and whose daemon status is
 * the stored flag.
 */
package app.threads2;

import java.util.concurrent.ThreadFactory;

import okhttp3.internal.Util;

public final class NamedThreadFactory implements ThreadFactory {
    public final String prefix;
    public final boolean daemon;

    public NamedThreadFactory(String prefix, boolean daemon) {
        this.prefix = prefix;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        byte[] bytes = Util.a;

        // The prefix is the whole thread name with no counter added, so every thread from this
        // factory carries the same name.
        Thread thread = new Thread(runnable, prefix);
        thread.setDaemon(daemon);
        return thread;
    }
}
