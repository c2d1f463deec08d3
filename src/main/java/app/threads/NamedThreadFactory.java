/*
 * Creates threads for executors under one of two naming schemes, chosen by which constructor was
 * used.
 */
package app.threads;

import java.io.Serializable;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

    // 0: daemon threads named after a tag; 1: numbered disk I/O threads
    public final int type;

    // The tag (String) for type 0, the thread counter (AtomicInteger) for type 1
    public final Serializable nameSource;

    /**
     * The tag is appended after a fixed prefix; for example, timers gives pusher-java-client
     * timers.
     */
    public NamedThreadFactory(String nameSource) {
        this.type = 0;
        this.nameSource = nameSource;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        int type = this.type;
        Serializable serializable = this.nameSource;
        switch (type) {
            case 0:
                Thread thread = new Thread(runnable);
                thread.setDaemon(true);
                thread.setName("pusher-java-client ".concat((String) serializable));
                return thread;
            default:
                Thread thread2 = new Thread(runnable);
                // Numbers start at 0 and rise by one per thread: arch_disk_io_0, arch_disk_io_1.
                // Daemon status is not set, so it is inherited from the creating thread.
                thread2.setName("arch_disk_io_" + ((AtomicInteger) serializable).getAndIncrement());
                return thread2;
        }
    }

    public NamedThreadFactory() {
        this.type = 1;
        this.nameSource = new AtomicInteger(0);
    }
}
