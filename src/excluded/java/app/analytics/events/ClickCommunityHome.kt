package app.analytics.events

/**
 * Screen value is comms_home; TappedCommunityHome uses communities_home for a similar tap.
 */
data class ClickCommunityHome(val communityId: String) : CommsHomeEventBase(
    eventType = "btn_community_scr_comms_home",
    eventParams = mutableMapOf("screen" to "comms_home").apply {
        put("community_id", communityId)
    }
)
