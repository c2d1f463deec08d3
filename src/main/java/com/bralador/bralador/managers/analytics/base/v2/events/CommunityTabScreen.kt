/*
 * Defines the analytics events sent from the communities home screen, where each subclass fixes an
 * event name and a string parameter map for AnalyticsEventTypeGeneral. Every subclass starts its
 * map from baseCommunitiesParameters, so each event carries screen = comms_home. The two click
 * events that take an id add community_id on top. No subclass overrides providers, so all of them
 * use AnalyticsEventType.allProviders.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

sealed class CommunityTabScreen(
    name: String,
    parameters: MutableMap<String, String> = mutableMapOf(),
    providers: List<String> = AnalyticsEventType.allProviders
) : AnalyticsEventTypeGeneral(name, parameters, providers)
{
    object CommunityTabScreenShown :
        CommunityTabScreen(name = "scr_comms_home", parameters = baseCommunitiesParameters()
        )

    /**
     * For example, ClickCommunityHome("42") produces {screen=comms_home, community_id=42}.
     */
    data class ClickCommunityHome(val communityId: String) :
        CommunityTabScreen(
            name = "btn_community_scr_comms_home",
            parameters = baseCommunitiesParameters()
                .also { it["community_id"] = communityId })

    /**
     * Stores its id under the same community_id key as ClickCommunityHome, so only the event name
     * tells the two apart.
     */
    data class ClickMentorHome(val communityId: String) :
        CommunityTabScreen(
            name = "btn_session_scr_comms_home",
            parameters = baseCommunitiesParameters()
                .also { it["community_id"] = communityId })

    object ClickSeeAllCommunitiesHome : CommunityTabScreen(
        name = "btn_see_all_comms_scr_comms_home",
        parameters = baseCommunitiesParameters()
    )

    object ClickSeeAllMentorsHome : CommunityTabScreen(
        name = "btn_see_all_sessions_scr_comms_home",
        parameters = baseCommunitiesParameters()
    )

    object ClickJoinCommunityHome : CommunityTabScreen(
        name = "btn_join_comm_scr_comms_home",
        parameters = baseCommunitiesParameters()
    )

    object ClickJoinMentorHome : CommunityTabScreen(
        name = "btn_join_session_scr_comms_home",
        parameters = baseCommunitiesParameters()
    )


    companion object {
        const val screenNameHome = "comms_home"
        // Returns a new map on each call, so the also-blocks that add community_id change only
        // that event's own map.
        private fun baseCommunitiesParameters(): MutableMap<String, String> {
            return mutableMapOf("screen" to screenNameHome)
        }
    }
}
