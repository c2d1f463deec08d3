/*
 * A screen event named tap_close_btn_from_howToAchieveGoals_scr with an empty parameter map, used
 * as the shared EVENT.
 */
package app.analytics3;

// tap_close_btn_from_howToAchieveGoals_scr
public final class TapCloseBtnFromHowToAchieveGoalsEvent extends ScreenEventType {

    public static final TapCloseBtnFromHowToAchieveGoalsEvent EVENT = new TapCloseBtnFromHowToAchieveGoalsEvent("tap_close_btn_from_howToAchieveGoals_scr");

    public TapCloseBtnFromHowToAchieveGoalsEvent(final String name) {
        super(name);
    }
}
