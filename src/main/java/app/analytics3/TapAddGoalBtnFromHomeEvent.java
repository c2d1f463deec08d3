/*
 * A screen event tap_addGoal_btn_from_home_scr without parameters, exposed as the shared EVENT.
 */
package app.analytics3;

// tap_addGoal_btn_from_home_scr
public final class TapAddGoalBtnFromHomeEvent extends ScreenEventType {

    public static final TapAddGoalBtnFromHomeEvent EVENT = new TapAddGoalBtnFromHomeEvent("tap_addGoal_btn_from_home_scr");

    public TapAddGoalBtnFromHomeEvent(final String name) {
        super(name);
    }
}
