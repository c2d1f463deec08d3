/*
 * Records a community tap on the communities home screen, sending title, ID and index, tagged with
 * secondaryList.
 */
package app.analytics.events

import app.analytics3.AnalyticsEventType

data class TappedCommunityHome(
    val communityName: String,
    val communityId: String,
    val index: Int
) : ListedEvent(
    "btn_community_scr_home",
    mutableMapOf("screen" to "communities_home").apply {
        put("community_title", communityName)
        put("community_id", communityId)
        /**
         * The index is turned into text, so index 3 is sent as "3".
         */
        put("index", index.toString())
    },
    AnalyticsEventType.secondaryList
)
