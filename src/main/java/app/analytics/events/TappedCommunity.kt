/*
 * Records tapping a community on the join community screen as a secondaryList event carrying the
 * community name, the community id and the caller context.
 */
package app.analytics.events

import app.analytics3.AnalyticsEventType

data class TappedCommunity(
    val communityName: String,
    val communityId: String,
    val context: String,
) : ListedEvent(
    "btn_community_scr_join_community",
    mutableMapOf(
        "screen" to "join_community",
        "community_name" to communityName,
        "community_id" to communityId,
        "context" to context
    ),
    AnalyticsEventType.secondaryList
)
