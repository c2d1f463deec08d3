/*
 * A qr.a_2 subclass that draws every value from ThreadLocalRandom.current(), so each thread uses
 * its own generator and no lock is shared.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends qr.a_2 {
    public ThreadLocalRandomSource() {
        super(0);
    }

    @Override
    public final int d(int limit) {
        // Returns a value in [0, limit). ThreadLocalRandom throws IllegalArgumentException when
        // limit is 0 or negative.
        return ThreadLocalRandom.current().nextInt(0, limit);
    }

    @Override
    public final Random e() {
        ThreadLocalRandom current = ThreadLocalRandom.current();

        return current;
    }

    /**
     * The int argument is ignored, so this constructor matches the no-argument one.
     */
    public ThreadLocalRandomSource(int ignored) {
        super(0);
    }
}
