/*
 * A stateless singleton whose toString names System.nanoTime as its time source.
 */
package time;

import org.jetbrains.annotations.NotNull;

public final class SystemTimeSource
{
    @NotNull
    public static final SystemTimeSource INSTANCE = new SystemTimeSource();

    @Override
    public final String toString() {
        NanoClock.INSTANCE.getClass();
        return "TimeSource(System.nanoTime())";
    }
}
