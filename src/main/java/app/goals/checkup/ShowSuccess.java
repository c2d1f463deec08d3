/*
 * Stateless checkup event, shared through one instance.
 */
package app.goals.checkup;

public final class ShowSuccess extends CheckupEvent {
    public static final ShowSuccess INSTANCE = new ShowSuccess();
}
