/*
 * A screen event view_contentFeed_scr without parameters, used through EVENT.
 */
package app.analytics3;

// view_contentFeed_scr
public final class ViewContentFeedEvent extends ScreenEventType {

    public static final ViewContentFeedEvent EVENT = new ViewContentFeedEvent("view_contentFeed_scr");

    public ViewContentFeedEvent(final String name) {
        super(name);
    }
}
