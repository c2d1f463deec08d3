/*
 * Defines the analytics events fired from the thread chat screen as a closed set of subtypes of
 * AnalyticsEventTypeGeneral. Each subtype passes a fixed event name, built by appending the screen
 * name to an action prefix. Each also passes a parameter map that always starts with the "screen"
 * entry from baseParameters. Parameterless actions are singleton objects, while actions that carry
 * community or message context are data classes that add their fields to a fresh copy of that map.
 * No subtype overrides providers, so every event goes to AnalyticsEventType.allProviders.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

sealed class ThreadChat(
    name: String,
    parameters: Map<String, String> = baseParameters(),
    providers: List<String> = AnalyticsEventType.allProviders,
) : AnalyticsEventTypeGeneral(
    name = name,
    parameters = parameters,
    providers = providers,
) {
    companion object {
        /**
         * Returns a new mutable map on every call, so the puts made by one data class instance
         * never reach another event's parameters. It is also the constructor default, which Kotlin
         * evaluates anew for each construction.
         */
        private fun baseParameters() = mutableMapOf("screen" to screenName)

        /**
         * Shared by every event name and by the "screen" parameter. As a compile-time constant,
         * baseParameters can use it even though it is declared below.
         */
        private const val screenName = "thread_chat"
        /**
         * Keys shared by the community-scoped events, so each of them reports the same fields
         * under the same names.
         */
        private const val communityIdProperty = "community_id"
        private const val communityNameProperty = "community_name"
        private const val isMemberProperty = "is_member"
    }

    object ThreadChatSendMessage : ThreadChat(
        name = "btn_send_message_scr_$screenName"
    )

    object ThreadChatClickMedia : ThreadChat(
        name = "btn_camera_scr_$screenName"
    )

    /**
     * Passes the same map the default would produce, so its parameters hold only the screen entry.
     */
    object ThreadChatClickReply : ThreadChat(
        name = "btn_reply_scr_$screenName",
        parameters = baseParameters()
    )

    object ThreadChatBookSessionClicked : ThreadChat(
        name = "btn_book_session_scr_$screenName"
    )

    object ThreadChatFollow : ThreadChat(
        name = "btn_follow_scr_$screenName"
    )

    object ThreadChatUnFollow : ThreadChat(
        name = "btn_unfollow_scr_$screenName"
    )

    /**
     * As a data class, two instances with equal fields are equal. For example, ("c1", "Runners",
     * true) yields the name btn_join_live_session_scr_thread_chat and parameters
     * screen=thread_chat, community_name=Runners, community_id=c1, is_member=true.
     */
    data class ThreadChatJoinSessionClicked(
        val communityId: String,
        val communityName: String,
        val isMember: Boolean,
    ) : ThreadChat(
        name = "btn_join_live_session_scr_$screenName",
        parameters = baseParameters().apply {
            put(communityNameProperty, communityName)
            put(communityIdProperty, communityId)
            /**
             * The map holds strings, so the flag is sent as "true" or "false".
             */
            put(isMemberProperty, isMember.toString())
        }
    )

    object ThreadChatJoinGroupClicked : ThreadChat(
        name = "btn_join_group_scr_$screenName"
    )

    data class ThreadChatClickLink(
        val redirectType: String,
        val url: String,
        val communityName: String,
        val communityId: String,
        val isMember: Boolean,
    ) : ThreadChat(
        name = "btn_msg_link_scr_$screenName",
        parameters = baseParameters().apply {
            // The keys are all distinct, so the put order changes only the iteration order of the
            // insertion-ordered map, not which entries it holds.
            put("redirect_type", redirectType)
            put("url",url)
            put(communityIdProperty, communityId)
            put(communityNameProperty, communityName)
            put(isMemberProperty, isMember.toString())
        }
    )

    object ThreadChatLongClick : ThreadChat(
        name = "long_press_message_scr_$screenName",
        parameters = baseParameters()
    )

    data class ThreadChatAddReaction(
        val reactionType: String,
        val communityName: String,
        val communityId: String,
        val isMember: Boolean,
    ) : ThreadChat(
        name = "btn_reaction_add_scr_$screenName",
        parameters = baseParameters().apply {
            put("reaction_type", reactionType)
            put(communityIdProperty, communityId)
            put(communityNameProperty, communityName)
            put(isMemberProperty, isMember.toString())
        }
    )

    data class ThreadChatRemoveReaction(
        val reactionType: String,
        val communityId: String,
        val communityName: String,
        val isMember: Boolean,
    ) : ThreadChat(
        name = "btn_reaction_remove_scr_$screenName",
        parameters = baseParameters().apply {
            // Same keys as the add-reaction event, so adding and removing a reaction can be
            // matched on reaction_type and community.
            put("reaction_type", reactionType)
            put(communityIdProperty, communityId)
            put(communityNameProperty, communityName)
            put(isMemberProperty, isMember.toString())
        }
    )

    object ThreadChatClickAllReaction : ThreadChat(
        name = "btn_all_reactions_scr_$screenName",
        parameters = baseParameters()
    )

    object ThreadChatReportMenuClick : ThreadChat(
        name = "btn_report_message_scr_$screenName",
        parameters = baseParameters()
    )

    /**
     * Unlike the button events, the name has no action prefix, giving scr_thread_chat for the
     * screen view itself.
     */
    data class ThreadChatScreenShown(
        val communityName: String,
        val communityId: String,
        val isMember: Boolean,
    ) : ThreadChat(
        name = "scr_$screenName",
        parameters = baseParameters().apply {
            put(communityIdProperty, communityId)
            put(communityNameProperty, communityName)
            put(isMemberProperty, isMember.toString())
        }
    )
}
