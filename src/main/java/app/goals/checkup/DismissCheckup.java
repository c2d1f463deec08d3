/*
 * Stateless checkup event, shared through one instance.
 */
package app.goals.checkup;

public final class DismissCheckup extends CheckupEvent {
    public static final DismissCheckup INSTANCE = new DismissCheckup();
}
