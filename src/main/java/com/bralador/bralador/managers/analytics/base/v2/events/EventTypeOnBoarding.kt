/*
 * Analytics events for the community onboarding screen: its opening and the choice of a community.
 * This sealed class extends AnalyticsEventType directly, with the same screen parameter and
 * all-provider defaults.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

sealed class EventTypeOnBoarding(
    name: String,
    parameters: MutableMap<String, String> = baseParameters(),
    providers: List<String> = AnalyticsEventType.allProviders
) : AnalyticsEventType(name, parameters, providers) {
    companion object {
        private val screenName = "onboarding_community"

        private fun baseParameters() = mutableMapOf("screen" to screenName)
    }

    object OpenJoinCommunityScreen :
        EventTypeOnBoarding(
            name = "scr_onboarding_comm",
        )

    data class SelectCommunity(
        val communityName: String,
        val communityId: String
    ) : EventTypeOnBoarding(
        name = "btn_community_scr_onboarding_comm",
        parameters = baseParameters().apply {
            put("community_name", communityName)
            put("community_id", communityId)
        }
    )
}
