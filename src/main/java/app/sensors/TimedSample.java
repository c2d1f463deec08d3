/*
 * Singly linked node pairing a timestamp with an active flag, chained through next.
 */
package app.sensors;

public final class TimedSample {
    public long timestamp;
    public boolean active;
    public TimedSample next;
}
