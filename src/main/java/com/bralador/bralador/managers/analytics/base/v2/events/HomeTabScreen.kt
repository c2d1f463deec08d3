/*
 * Defines the home tab's analytics events as a sealed class whose subclasses each pass a fixed
 * event name and a parameter map to AnalyticsEventTypeGeneral. Providers default to
 * AnalyticsEventType.allProviders. Most home actions start from baseHomeParameters, which tags the
 * event with screen "home". Data-class events then add their own keys to that map with apply.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

// region HomeTabScreen
sealed class HomeTabScreen(
    name: String, parameters: Map<String, String> = mutableMapOf(), providers: List<String> = AnalyticsEventType.allProviders
) : AnalyticsEventTypeGeneral(name, parameters, providers) {

    // --- Navigation ---

    object TabNavigateHome : HomeTabScreen("tapped_tab_home")

    /**
     * Like the other tab taps, this event sends only its name, with the default empty parameter
     * map.
     */
    object TabNavigateCommunities : HomeTabScreen("tapped_tab_communities")

    object TabNavigateNotification : HomeTabScreen("tapped_tab_notifications")

    object TabNavigateConversations : HomeTabScreen("tapped_tab_messages")

    object TabNavigateProfile : HomeTabScreen("tapped_tab_my_profile")

    /**
     * Shares the "home" screen tag with the home actions below, while HomeHelpersShowScreen builds
     * its own map with screen "home_helpers".
     */
    object HomeBuddiesShowScreen : HomeTabScreen(name = "scr_home", parameters = baseHomeParameters())

    object HomeHelpersShowScreen : HomeTabScreen(name = "scr_home_helpers", parameters = mutableMapOf("screen" to "home_helpers"))

    /**
     * Every value is sent as a string. isLargeFont is "true" only when fontScale exceeds 1f, so
     * 1.0 gives "false" and 1.15 gives "true". isLargeDisplay is "true" only when density is
     * greater than defaultDensity, so 420 against 420 gives "false" and 480 gives "true".
     */
    data class Display constructor(val fontScale: Float, val defaultDensity: Int, val density: Int, val screenWidthPixels: Int, val screenHeightPixels: Int) :
        HomeTabScreen(
            name = "app_display_and_font_size", parameters = mapOf(
                "fontScale" to fontScale.toString(), "isLargeFont" to if (fontScale > 1f) "true" else "false", "isLargeDisplay" to if (density <= defaultDensity) "false" else "true", "defaultDensity" to defaultDensity.toString(), "density" to density.toString(), "screenWidthPixels" to screenWidthPixels.toString(), "screenHeightPixels" to screenHeightPixels.toString()
            )
        )

    // --- Home actions ---
    object TappedSearchFromHome : HomeTabScreen(
        "btn_search_scr_home", parameters = baseHomeParameters()
    )

    object TappedAddGoalFromHome : HomeTabScreen(
        "btn_add_goal_scr_home", parameters = baseHomeParameters()
    )

    object TappedGoalFromHome : HomeTabScreen(
        "btn_goal_scr_home", parameters = baseHomeParameters()
    )

    object TappedAchievedGoalFromHome : HomeTabScreen(
        "btn_achieved_goals_scr_home", parameters = baseHomeParameters()
    )

    data class TappedAnnouncementFromHome(val context: String) : HomeTabScreen(
        "btn_announcement_scr_home", parameters = baseHomeParameters().apply {
            // apply changes the new map that baseHomeParameters returns, so each instance holds
            // screen plus its own context.
            put("context", context)
        }
    )

    object TappedLiveSessionItem : HomeTabScreen(
        "btn_live_session_scr_home", parameters = baseHomeParameters()
    )

    data class ShowRecommendationOnHomeScreen(val itemTypes: List<String>) : HomeTabScreen(
        "show_recommendation_bar_scr_home", parameters = baseHomeParameters().apply {
            // The list is sent through List.toString, so ["post", "goal"] becomes "[post, goal]".
            put("item_types", itemTypes.toString())
        }
    )

    data class TappedRecommendationItem(val itemType: String) : HomeTabScreen(
        "btn_recommendation_item_scr_home", parameters = baseHomeParameters().apply {
            // A single item goes under the same "item_types" key that the show event uses, as the
            // raw string with no brackets.
            put("item_types", itemType)
        }
    )

    object ShowSurveyReminderOnHomeScreen : HomeTabScreen(
        "show_survey_reminder_scr_home", parameters = baseHomeParameters()
    )

    object TappedSurveyFromHomeScreen : HomeTabScreen(
        "btn_survey_reminder_scr_home", parameters = baseHomeParameters()
    )

    object TappedAskAdviceFromHomeScreen : HomeTabScreen(
        "btn_ask_advice_scr_home", parameters = baseHomeParameters()
    )

    object TappedAskAdviceMyQuestionsFromHomeScreen : HomeTabScreen(
        "btn_my_questions_scr_home", parameters = baseHomeParameters()
    )

    object TappedAskAdviceAvatarFromHomeScreen : HomeTabScreen(
        "btn_ask_advice_avatar_scr_home", parameters = baseHomeParameters()
    )

    data class TappedContentPostFromHomeScreen(
        val postId: String,
        val postTitle: String
    ) : HomeTabScreen(
        "tapped_content_post_scr_home",
        parameters = baseHomeParameters().apply {
            // post_id and post_title sit beside the screen key, so the map holds three entries.
            put("post_id", postId)
            put("post_title", postTitle)
        }
    )

    data class TappedSocialCardFromHomeScreen(val index: Int) : HomeTabScreen(
        name = "tapped_social_feed_card_scr_home", parameters = baseHomeParameters().apply {
            // The index is turned into a string, so 3 is sent as "3".
            put("index", index.toString())
        }
    )

    data class TappedSocialActionBtnFromHomeScreen(val index: Int) : HomeTabScreen(
        name = "btn_action_social_feed_card_scr_home", parameters = baseHomeParameters().apply {
            put("index", index.toString())
        }
    )

    data class TappedSocialReactionFromHomeScreen(val index: Int, val reaction: String) : HomeTabScreen(
        name = "btn_reaction_social_feed_card_scr_home", parameters = baseHomeParameters().apply {
            put("index", index.toString())
            // The reaction string is sent unchanged, along with screen and index.
            put("reaction", reaction)
        }
    )

    object HomeBuddiesBecomeHelperClick : HomeTabScreen(
        name = "btn_become_helper_scr_home", parameters = baseHomeParameters()
    )

    /**
     * baseHomeParameters builds a new MutableMap on every call, so events that add keys with apply
     * never share entries with each other.
     */
    companion object {
        // This is the screen value that every baseHomeParameters map starts with.
        const val screenNameHome = "home"

        // region Helper Functions for Common Parameter Combos
        private fun baseHomeParameters(): MutableMap<String, String> = mutableMapOf("screen" to screenNameHome)
    }
}
