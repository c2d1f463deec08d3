/*
 * A screen event named tap_close_btn_from_goalsSuccessStory_scr with an empty parameter map, used
 * as the shared EVENT.
 */
package app.analytics3;

// tap_close_btn_from_goalsSuccessStory_scr
public final class TapCloseBtnFromGoalsSuccessStoryEvent extends ScreenEventType {

    public static final TapCloseBtnFromGoalsSuccessStoryEvent EVENT = new TapCloseBtnFromGoalsSuccessStoryEvent("tap_close_btn_from_goalsSuccessStory_scr");

    public TapCloseBtnFromGoalsSuccessStoryEvent(final String name) {
        super(name);
    }
}
