/*
 * Defines a closed set of helpers-feed analytics events, each a subclass that hands a fixed event
 * name and a map of string parameters to AnalyticsEventTypeGeneral. Every subclass puts its
 * contextScreen under the "screen" key, so the screen each event reports comes from the caller,
 * not from SCREEN_NAME. No subclass passes providers, so each event goes to
 * AnalyticsEventType.allProviders.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

/**
 * Sealed class for Helpers Feed analytics events.
 * Uses custom [baseParameters] with "home_helpers" screen name.
 */
sealed class HelpersFeed(
    name: String,
    parameters: Map<String, String> = emptyMap(),
    providers: List<String> = AnalyticsEventType.allProviders
) : AnalyticsEventTypeGeneral(
    name = name,
    parameters = parameters,
    providers = providers,
) {

    companion object {
        const val SCREEN_NAME = "home_helpers"

        /**
         * This is one mutable map held by the companion, so a change to it is seen by every reader
         * for the life of the process. It starts with a single entry mapping "screen" to
         * SCREEN_NAME.
         */
        val baseParameters = mutableMapOf("screen" to SCREEN_NAME)
    }

    /**
     * Position is turned into a string because all parameter values are strings, so position 3 is
     * sent as "3".
     */
    data class ViewItemCard(
        val contextScreen: String,
        val position: Int
    ) : HelpersFeed(
        name = "show_helpers_card_thread_content",
        parameters = mapOf("screen" to contextScreen, "position" to "$position")
    )

    data class TappedFeed(
        val contextScreen: String,
    ) : HelpersFeed(
        name = "tapped_card_helpers_scr_home_helpers",
        parameters = mapOf("screen" to contextScreen)
    )

    data class TappedLastCardPrimary(
        val contextScreen: String,
    ) : HelpersFeed(
        name = "btn_last_card_primary_scr_home_helpers",
        parameters = mapOf("screen" to contextScreen)
    )

    data class TappedLastCardSecondary(
        val contextScreen: String,
    ) : HelpersFeed(
        name = "btn_last_card_secondary_scr_home_helpers",
        parameters = mapOf("screen" to contextScreen)
    )

    data class ViewLastCard(val contextScreen: String) : HelpersFeed(
        name = "show_helpers_card_more_options",
        parameters = mapOf("screen" to contextScreen)
    )

    data class ViewIntroCard(val contextScreen: String) : HelpersFeed(
        name = "show_helpers_card_intro",
        parameters = mapOf("screen" to contextScreen)
    )

    data class TappedReply(val contextScreen: String) : HelpersFeed(
        name = "btn_reply_scr_home_helpers",
        parameters = mapOf("screen" to contextScreen)
    )

    /**
     * AddReaction and RemoveReaction send the same two keys under different event names, so adding
     * and removing a reaction show up as two separate events. reactionType is passed through as
     * given.
     */
    data class AddReaction(
        val contextScreen: String,
        val reactionType: String
    ) : HelpersFeed(
        name = "btn_reaction_add_scr_home_helpers",
        parameters = mapOf("screen" to contextScreen, "reaction_type" to reactionType)
    )

    data class RemoveReaction(val contextScreen: String, val reactionType: String) : HelpersFeed(
        name = "btn_reaction_remove_scr_home_helpers",
        parameters = mapOf("screen" to contextScreen, "reaction_type" to reactionType)
    )

    data class ShowFullThread(
        val contextScreen: String
    ) : HelpersFeed(
        name = "show_full_thread_scr_home_helpers",
        parameters = mapOf("screen" to contextScreen)
    )
}
