/*
 * The event view_goals_scr. Its shared EVENT has an empty parameter map and the defaultList tags
 * from MapValueEventType.
 */
package app.analytics3;

import java.util.Map;
import java.util.Objects;

// view_goals_scr
public final class ViewGoalsEvent extends MapValueEventType {

    public static final ViewGoalsEvent EVENT = new ViewGoalsEvent("view_goals_scr", Objects.requireNonNull(kotlin.collections.MapsKt.emptyMap()));

    public ViewGoalsEvent(final String name, final Map parameters) {
        super(name, parameters);
    }
}
