/*
 * Three shared marker instances that compare by identity, since no equals is overridden.
 */
package app.chat7;

public final class LoadEvents {
    public static final LoadEvents StartEvent = new LoadEvents();

    public static final LoadEvents StopEvent = new LoadEvents();

    public static final LoadEvents RetryEvent = new LoadEvents();
}
