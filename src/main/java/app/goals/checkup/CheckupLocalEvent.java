/*
 * Empty base type for local checkup events; ClearCheckupEvent extends it.
 */
package app.goals.checkup;

public abstract class CheckupLocalEvent {
}
