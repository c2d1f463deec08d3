/*
 * A screen event view_howToAchieveGoals_scr with no parameters, exposed as the shared EVENT.
 */
package app.analytics3;

// view_howToAchieveGoals_scr
public final class ViewHowToAchieveGoalsEvent extends ScreenEventType {

    public static final ViewHowToAchieveGoalsEvent EVENT = new ViewHowToAchieveGoalsEvent("view_howToAchieveGoals_scr");

    public ViewHowToAchieveGoalsEvent(final String name) {
        super(name);
    }
}
