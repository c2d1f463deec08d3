/*
 * Builds the analytics event for tapping a community on the comms home screen, carrying the screen
 * name and community ID.
 */
package app.analytics.events

data class ClickCommunityHome(val communityId: String) : CommsHomeEventBase(
    "btn_community_scr_comms_home",
    linkedMapOf("screen" to "comms_home").apply {
        put("community_id", communityId)
    }
)
