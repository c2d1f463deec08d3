/*
 * The event pull_to_refresh_from_myCommunities_scr with an empty parameter map and defaultList
 * tags, used as the shared EVENT. Its constructor still accepts any name, map and tags.
 */
package app.analytics3;

import java.util.List;
import java.util.Map;
import java.util.Objects;

// pull_to_refresh_from_myCommunities_scr
public final class PullToRefreshFromMyCommunitiesEvent extends AnalyticsEventType {

    public static final PullToRefreshFromMyCommunitiesEvent EVENT = new PullToRefreshFromMyCommunitiesEvent("pull_to_refresh_from_myCommunities_scr", Objects.requireNonNull(kotlin.collections.MapsKt.emptyMap()), defaultList);

    public PullToRefreshFromMyCommunitiesEvent(final String name, final Map parameters, final List tags) {
        super(name, parameters, tags);
    }
}
