/*
 * Stateless local event, shared through one instance.
 */
package app.goals.checkup;

public final class ClearCheckupEvent extends CheckupLocalEvent {
    public static final ClearCheckupEvent INSTANCE = new ClearCheckupEvent();
}
