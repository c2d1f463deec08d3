package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

/**
 * Analytics events associated with the MyCommunities screen.
 *
 * In this sealed class, you can find all the possible events you can trigger from the MyCommunities screen (click events, screen shown and so on).
 *
 * @param name The default name of the event, which is the one used for provider integration.
 * @param parameters The parameters we use with the event, additional information.
 * @param providers The list of providers we want to send this event to.
 */
sealed class MyCommunitiesFullScreen(
    name: String,
    parameters: Map<String, String> = mutableMapOf(),
    providers: List<String> = AnalyticsEventType.allProviders
) : AnalyticsEventTypeGeneral(name, parameters, providers) {

    companion object {
        const val screenName = "my_comms"
        /**
         * Returns a new map on each call, so an apply in one event never adds keys to another. The
         * constructor's default parameters is an empty map with no screen key, so a subclass that
         * leaves out parameters is reported without a screen.
         */
        private fun baseParameters(): MutableMap<String, String> = mutableMapOf("screen" to screenName)
    }

    // region Shown
    /**
     * MyCommunities screen shown.
     */
    object MyCommunitiesFullScreenShown : MyCommunitiesFullScreen(
        name = "scr_my_comms",
        parameters = baseParameters()
    )
    // endregion

    // region Clicks
    /**
     * User click on a community.
     */
    data class TappedClickCommunity(
        val communityName: String
    ) : MyCommunitiesFullScreen(
        name = "btn_community_scr_my_comms",
        parameters = baseParameters().apply {
            this["community_id"] = communityName
        }
    )

    /**
     * User click on join our community (empty state).
     */
    object TappedClickJoinCommunity : MyCommunitiesFullScreen(
        name = "btn_join_comm_scr_my_comms",
        parameters = baseParameters()
    )
    // endregion
}
