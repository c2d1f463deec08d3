/*
 * Two shared ResetEvents instances, one for clearing and one for selecting.
 */
package app.chat7;

public final class ResetEvents extends ResetEventBase {
    public static final ResetEvents ClearEvent = new ResetEvents();

    public static final ResetEvents SelectEvent = new ResetEvents();
}
