/*
 * Records a community tap on the my-comms screen, sending the screen name and the given
 * communityName value.
 */
package app.analytics.events

data class TappedClickCommunity(
    val communityName: String
) : MapOnlyCommsEvent(
    "btn_community_scr_my_comms",
    linkedMapOf("screen" to "my_comms").apply {
        put("community_id", communityName)
    }
)
