/*
 * Stateless checkup event, shared through one instance.
 */
package app.goals.checkup;

public final class ShowError extends CheckupEvent {
    public static final ShowError INSTANCE = new ShowError();
}
