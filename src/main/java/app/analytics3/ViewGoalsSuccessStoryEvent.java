/*
 * A screen event view_goalsSuccessStory_scr with no parameters, exposed as the shared EVENT.
 */
package app.analytics3;

// view_goalsSuccessStory_scr
public final class ViewGoalsSuccessStoryEvent extends ScreenEventType {

    public static final ViewGoalsSuccessStoryEvent EVENT = new ViewGoalsSuccessStoryEvent("view_goalsSuccessStory_scr");

    public ViewGoalsSuccessStoryEvent(final String name) {
        super(name);
    }
}
