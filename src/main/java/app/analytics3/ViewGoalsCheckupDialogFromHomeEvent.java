/*
 * A screen event with the exact name view_goalsChekup_dialog_from_home_scr, an empty map, used
 * through EVENT.
 */
package app.analytics3;

// view_goalsChekup_dialog_from_home_scr
public final class ViewGoalsCheckupDialogFromHomeEvent extends ScreenEventType {

    public static final ViewGoalsCheckupDialogFromHomeEvent EVENT = new ViewGoalsCheckupDialogFromHomeEvent("view_goalsChekup_dialog_from_home_scr");

    public ViewGoalsCheckupDialogFromHomeEvent(final String name) {
        super(name);
    }
}
