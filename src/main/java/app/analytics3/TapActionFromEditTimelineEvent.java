/*
 * A screen event named tap_action_from_editTimeline_scr with an empty parameter map, used as the
 * shared EVENT.
 */
package app.analytics3;

// tap_action_from_editTimeline_scr
public final class TapActionFromEditTimelineEvent extends ScreenEventType {

    public static final TapActionFromEditTimelineEvent EVENT = new TapActionFromEditTimelineEvent("tap_action_from_editTimeline_scr");

    public TapActionFromEditTimelineEvent(final String name) {
        super(name);
    }
}
