/*
 * Defines the analytics events for the conversations home screen as a closed set of subclasses of
 * AnalyticsEventTypeGeneral. Each subclass passes up a fixed event name and a parameter map, and
 * by default every provider in AnalyticsEventType.allProviders. Every name ends in
 * "scr_convs_home", and every map starts from a fresh map holding screen = convs_home. The two
 * data-carrying events add one more entry to that map with apply.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

sealed class ConversationTabScreen(
    name: String,
    parameters: Map<String, String> = mutableMapOf(),
    providers: List<String> = AnalyticsEventType.allProviders
) :
    AnalyticsEventTypeGeneral(
        name,
        parameters,
        providers
    ) {
    companion object {
        const val screenNameHome = "convs_home"

        /**
         * Builds a new map on each call, so the apply blocks in one event never add entries to
         * another event's parameters.
         */
        private fun baseCommunitiesParameters(): MutableMap<String, String> {
            return mutableMapOf(
                "screen" to screenNameHome
            )
        }
    }

    object ConversationTabScreenShown :
        ConversationTabScreen(
            name = "scr_$screenNameHome",
            parameters = baseCommunitiesParameters()
        )

    data class ClickCancelInstantFromConversation(
        val cancelInterval: Int
    ) :
        ConversationTabScreen(
            name = "btn_cancel_instant_scr_$screenNameHome",
            parameters = baseCommunitiesParameters().apply {
                /**
                 * The interval is sent as text, so cancelInterval 30 yields {screen=convs_home,
                 * cancel_interval=30}.
                 */
                this["cancel_interval"] = cancelInterval.toString()
            }
        )

    object ClickConversationFromTab :
        ConversationTabScreen(
            name = "btn_conversation_scr_$screenNameHome",
            parameters = baseCommunitiesParameters()
        )

    object ClickInstantInitiateFromConversation :
        ConversationTabScreen(
            name = "btn_request_instant_scr_$screenNameHome",
            parameters = baseCommunitiesParameters()
        )

    data class InstantSwitchStateFromConversation(
        val destination: String
    ) :
        ConversationTabScreen(
            name = "btn_switch_instant_scr_$screenNameHome",
            parameters = baseCommunitiesParameters().apply {
                // The destination string is stored without any check, so values other than the two
                // constants below are sent unchanged.
                this["destination"] = destination
            }
        ) {

        companion object {
            /**
             * These are the expected destination values, for example
             * InstantSwitchStateFromConversation(destinationAccept).
             */
            const val destinationAccept = "accept"
            const val destinationRequest = "request"
        }
    }

    object InstantOpenHelpersFromConversation :
        ConversationTabScreen(
            name = "btn_open_instants_scr_$screenNameHome",
            parameters = baseCommunitiesParameters()
        )

}
