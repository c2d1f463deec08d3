/*
 * Models analytics events as a name, a string-to-string parameter map and a list of provider tags
 * that should receive the event. Nested sealed classes group events by screen or feature: objects
 * carry fixed names and parameters, while data classes build their parameter maps from constructor
 * values when created. Every subclass shown passes only name and parameters up to the base
 * constructor, so each starts with defaultProviders unless providers is reassigned later. Extra
 * parameters are added through addSupperProperty, which swaps in a new map instead of editing the
 * old one.
 */
package com.bralador.bralador.managers.analytics.base.v2

import com.bralador.bralador.managers.analytics.actors.FirebaseAnalyticsModule
import com.bralador.bralador.managers.analytics.actors.MixpanelAnalyticsModule
import com.bralador.bralador.managers.analytics.actors.appsflyer.AppsFlyerAnalyticsModule

/**
 * Open so the nested groups can extend it; both parameters and providers are vars, so an instance
 * can be changed after construction.
 */
open class AnalyticsEventType(
    val name: String,
    var parameters: Map<String, String> = mutableMapOf(),
    var providers: List<String> = defaultProviders
) {
    companion object {
        const val emptyProperty = "none"
        /**
         * Firebase and AppsFlyer only; allProviders adds Mixpanel, and providerAppsFlyer narrows
         * delivery to AppsFlyer alone when assigned to providers.
         */
        val defaultProviders = listOf(FirebaseAnalyticsModule.TAG, AppsFlyerAnalyticsModule.TAG)
        val allProviders =
            listOf(FirebaseAnalyticsModule.TAG, AppsFlyerAnalyticsModule.TAG, MixpanelAnalyticsModule.TAG)
        val providerAppsFlyer = listOf(AppsFlyerAnalyticsModule.TAG)
    }

    /**
     * Ignores the receiver and builds a plain AnalyticsEventType from the argument's fields, so
     * the result is never the subclass type. It holds the same map and list references, but
     * reassigning parameters or providers on the copy leaves the argument untouched, which matters
     * because object events are shared singletons.
     */
    fun copy(event: AnalyticsEventType) = AnalyticsEventType(event.name, event.parameters, event.providers)

    /**
     * Copies the current entries into a fresh mutable map, adds the pair and reassigns parameters,
     * so a read-only map from mapOf is never mutated and other holders of the old map see no
     * change. A repeated key overwrites its value: {"screenType":"LOGIN"} plus
     * ("screenType","HOME") gives {"screenType":"HOME"}.
     */
    fun addSupperProperty(key: String, name: String) {
        val tempMap = mutableMapOf<String, String>()
        tempMap.putAll(parameters)
        tempMap.put(key, name)
        parameters = tempMap
    }

    /**
     * Providers are left out of the text, so two events differing only in providers print the
     * same.
     */
    override fun toString(): String {
        return "AnalyticsEventType(name='$name', parameters=$parameters)"
    }

    /**
     * Each group gives parameters an empty default, so object events here send only their name.
     */
    sealed class ZipCode(name: String, parameters: Map<String, String> = mapOf()) : AnalyticsEventType(name, parameters) {
        object ViewZipCode : ZipCode("view_enterZipCode")
        object TapSendZipCode : ZipCode("tap_send_enterZipCode")
    }

    sealed class OnBoarding(name: String, parameters: Map<String, String> = mapOf()) : AnalyticsEventType(name, parameters) {
        object ClickNextFromIntroScreen : OnBoarding("tap_start_from_onBoard_intro_scr", mapOf("screenType" to "LOGIN"))
    }

    sealed class TechSupport(name: String, parameters: Map<String, String> = mapOf()) : AnalyticsEventType(name, parameters) {
        object ClickSupportMailFromSignUpScreen : TechSupport("tap_supportMail_from_scr", mapOf("screen_type" to "LOGIN"))
        object ClickSupportPhoneFromSignUpScreen : TechSupport("tap_supportPhone_from_scr", mapOf("screen_type" to "LOGIN"))
    }

    sealed class SocialFeed(name: String, parameters: Map<String, String> = mapOf()) : AnalyticsEventType(name, parameters) {
        /**
         * As a data class, equality and hashCode come from type alone, while the parameter map is
         * fixed at construction from that value.
         */
        data class ViewSuggestedUsersPostSubscription(val type: String) : SocialFeed("view_suggestedUsers_scr", mapOf("screenType" to type))
        data class ClickReactionBtnFromFullScreen(val reactionName: String, val type: String) : SocialFeed("tap_reaction_btn_from_suggestedUsers_scr", mapOf("type" to reactionName, "screenType" to type))
        /**
         * Non-string values are turned into text with toString: index 3 and isReaction true are
         * sent as "3" and "true".
         */
        data class ClickConnectBtnFromFullScreen(val text: String, val index: Int, val isReaction: Boolean, val type: String) : SocialFeed("tap_connect_btn_from_suggestedUsers_scr", mapOf("text" to text, "index" to index.toString(), "isReaction" to isReaction.toString(), "screenType" to type))
        data class ClickClose(val type: String) : SocialFeed("tap_close_btn_from_suggestedUsers_scr", mapOf("screenType" to type))
        object SwipeUsersHomeGallery : SocialFeed("swipe_users_gallery_from_home_scr")
    }

    sealed class GoalsCheckup(name: String, parameters: Map<String, String> = mapOf()) : AnalyticsEventType(name, parameters) {
        object ViewGoalsCheckupDialog : GoalsCheckup("view_goalsChekup_dialog_from_home_scr")
        object TapAddGoalFromHome : GoalsCheckup("tap_addGoal_btn_from_home_scr")
        data class TapProgressInDialog(val type: String) : GoalsCheckup("tap_progress_btn_from_goalsChekup_dialog", mapOf("type" to type))
        data class ViewSelectCommunityScreen(val context: String) : GoalsCheckup("view_select_community_scr", mapOf("context" to context))
        data class TapCommunityFromSelectScreen(val context: String) : GoalsCheckup("tap_community_from_select_scr", mapOf("context" to context))
        object ViewHowToAchieved : GoalsCheckup("view_howToAchieveGoals_scr")
        object TapAchievedOnHowToAchieved : GoalsCheckup("tap_achieved_howToAchieveGoals_scr")
        object TapCloseOnHowToAchieved : GoalsCheckup("tap_close_btn_from_howToAchieveGoals_scr")
        data class TapOptionFromHowToAchieved(val option: String) : GoalsCheckup("tap_option_howToAchieveGoals_scr", mapOf("option" to option))
        object ViewAchievedSuccessScreen : GoalsCheckup("view_goalsSuccessStory_scr")
        object TapCloseOnAchievedSuccessScreen : GoalsCheckup("tap_close_btn_from_goalsSuccessStory_scr")
        object TapSaveOnAchievedSuccessScreen : GoalsCheckup("tap_save_btn_from_goalsSuccessStory_scr")
        object ViewContentFeedScreen : GoalsCheckup("view_contentFeed_scr")
        data class TapActionFromContentFeed(val suggestionId: String) : GoalsCheckup("tap_action_from_contentFeed_scr", mapOf("suggestion_id" to suggestionId))
        object ViewEditTimelineScreen : GoalsCheckup("view_editTimeline_scr")
        object TapActionFromEditTimelineScreen : GoalsCheckup("tap_action_from_editTimeline_scr")
        /**
         * The companion constants are ready-made string values for this group's source and context
         * arguments, keeping callers from typing them by hand.
         */
        data class StartGoalsCheckupFlow(val source: String) : GoalsCheckup("start_goals_checkup_flow", mapOf("source" to source)) {
            companion object {
                const val checkup_tracker = "checkup_tracker"
                const val tap_on_goal = "tap_on_goal"
                const val add_goal_context = "add_goals"
                const val edit_timeline_context = "edit_timeline"
            }
        }
    }

    /**
     * Unlike the other top-level groups, Goals has no default for parameters; only its nested
     * GoalsScreen supplies one, so Goals serves as a grouping level.
     */
    sealed class Goals(name: String, parameters: Map<String, String>) : AnalyticsEventType(name, parameters) {
        sealed class GoalsScreen(name: String, parameters: Map<String, String> = mapOf()) : Goals(name, parameters) {
            object ScreenViewed : GoalsScreen("view_goals_scr")
            data class SetGoalsPressed(val goalsCount: Int, val lifeChallengeName: String) : GoalsScreen("tap_setgoal_btn_from_goals_scr", mapOf("goalsCount" to goalsCount.toString(), "lifeChallenge" to lifeChallengeName))
        }

    }

    sealed class CommunitiesScreen(name: String, parameters: Map<String, String> = mapOf()) : AnalyticsEventType(name, parameters) {
        object PullToRefresh : CommunitiesScreen("pull_to_refresh_from_myCommunities_scr")
    }

    sealed class ChatRoom(name: String, parameters: Map<String, String> = mapOf()) : AnalyticsEventType(name, parameters) {

        /**
         * Sends the Boolean under "isLiveSession" as the text "true" or "false".
         */
        data class ViewChatThread(val groupName: String, val isLiveSession: Boolean) : ChatRoom("view_thread_scr_from_gc_scr", mapOf("isLiveSession" to isLiveSession.toString(), "groupName" to groupName))
        /**
         * The chatName argument is reported under the key "groupName".
         */
        data class JoinedGroup(val chatName: String, val isMentored: Boolean) : ChatRoom("JoinGroup", mapOf("groupName" to chatName, "isMentored" to isMentored.toString()))
    }

    /**
     * Survey events vary by name instead of parameters, which stay empty.
     */
    sealed class Survey(name: String, parameters: Map<String, String> = mapOf()) : AnalyticsEventType(name, parameters) {
        /**
         * The context string is spliced into the event name, so contextScreen "feedback" yields
         * "tap_start_btn_from_feedback_scr" and SurveyViewScreen("feedback") yields
         * "view_feedback_scr".
         */
        data class ClickStarSurveyBtn(val contextScreen: String) : Survey("tap_start_btn_from_${contextScreen}_scr")
        data class ClickCloseBtn(val contextScreen: String) : Survey("tap_close_btn_from_${contextScreen}_scr")
        data class SurveyViewScreen(val contextScreen: String) : Survey("view_${contextScreen}_scr")
    }

    /**
     * Like Goals, this level takes parameters without a default; the nested Profile supplies the
     * empty default.
     */
    sealed class Loyalty(name: String, parameters: Map<String, String>) : AnalyticsEventType(name, parameters) {
        sealed class Profile(name: String, parameters: Map<String, String> = mapOf()) : Loyalty(name, parameters) {
            /**
             * The badge value goes under the key "type".
             */
            data class BecomePressed(val badge: String) : Profile("tap_getbadge_btn_from_myprofile_scr", mapOf("type" to badge))
            data class MeetPressed(val badge: String) : Profile("tap_joinchat_btn_from_myprofile_scr", mapOf("type" to badge))

        }
    }
    /**
     * Billing only nests Warning, whose three objects carry fixed names and no parameters.
     */
    sealed class Billing(name: String, parameters: Map<String, String>) : AnalyticsEventType(name, parameters) {
        sealed class Warning(name: String, parameters: Map<String, String> = mapOf()) : Billing(name, parameters) {
            object ScreenViewed : Warning("view_billingWarning_dialog")
            object UpdatePressed : Warning("tap_update_btn_from_billingWarning_dialog")
            object CancelPressed : Warning("tap_cancel_btn_from_billingWarning_dialog")
        }
    }
}
