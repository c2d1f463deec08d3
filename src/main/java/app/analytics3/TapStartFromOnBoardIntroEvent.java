/*
 * The event tap_start_from_onBoard_intro_scr. Its shared EVENT carries one parameter, screenType
 * set to LOGIN, and defaultList tags.
 */
package app.analytics3;

import java.util.List;
import java.util.Map;


// tap_start_from_onBoard_intro_scr
public final class TapStartFromOnBoardIntroEvent extends AnalyticsEventType {

    public static final TapStartFromOnBoardIntroEvent EVENT = new TapStartFromOnBoardIntroEvent("tap_start_from_onBoard_intro_scr", kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("screenType", "LOGIN")), defaultList);

    public TapStartFromOnBoardIntroEvent(final String name, final Map parameters, final List tags) {
        super(name, parameters, tags);
    }
}
