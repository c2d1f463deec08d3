/*
 * A screen event named tap_save_btn_from_goalsSuccessStory_scr with an empty parameter map, used
 * as the shared EVENT.
 */
package app.analytics3;

// tap_save_btn_from_goalsSuccessStory_scr
public final class TapSaveBtnFromGoalsSuccessStoryEvent extends ScreenEventType {

    public static final TapSaveBtnFromGoalsSuccessStoryEvent EVENT = new TapSaveBtnFromGoalsSuccessStoryEvent("tap_save_btn_from_goalsSuccessStory_scr");

    public TapSaveBtnFromGoalsSuccessStoryEvent(final String name) {
        super(name);
    }
}
