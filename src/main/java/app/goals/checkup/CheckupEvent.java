/*
 * Empty base type for checkup events; DismissCheckup, ShowError and ShowSuccess extend it.
 */
package app.goals.checkup;

public abstract class CheckupEvent {
}
