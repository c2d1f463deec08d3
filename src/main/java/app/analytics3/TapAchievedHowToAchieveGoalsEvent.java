/*
 * A screen event named tap_achieved_howToAchieveGoals_scr with no parameters, used as the shared
 * EVENT.
 */
package app.analytics3;

// tap_achieved_howToAchieveGoals_scr
public final class TapAchievedHowToAchieveGoalsEvent extends ScreenEventType {

    public static final TapAchievedHowToAchieveGoalsEvent EVENT = new TapAchievedHowToAchieveGoalsEvent("tap_achieved_howToAchieveGoals_scr");

    public TapAchievedHowToAchieveGoalsEvent(final String name) {
        super(name);
    }
}
