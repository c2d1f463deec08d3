/*
 * A screen event view_editTimeline_scr without parameters, used through EVENT.
 */
package app.analytics3;

// view_editTimeline_scr
public final class ViewEditTimelineEvent extends ScreenEventType {

    public static final ViewEditTimelineEvent EVENT = new ViewEditTimelineEvent("view_editTimeline_scr");

    public ViewEditTimelineEvent(final String name) {
        super(name);
    }
}
