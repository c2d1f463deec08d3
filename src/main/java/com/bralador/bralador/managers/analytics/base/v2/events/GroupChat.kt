/*
 * Defines the group-chat analytics events as a sealed set of subclasses, each fixing an event name
 * and a string-to-string parameter map. Every map starts from baseParameters(), which tags the
 * event with screen group_chat. Data classes then add their own fields on top of that map. Objects
 * build their map once, when first used, while data classes build a new one per instance. No
 * subclass overrides providers, so each event keeps AnalyticsEventType.allProviders.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

/**
 * The default parameters are a fresh base map, so an event that passes only a name still carries
 * the screen key.
 */
sealed class GroupChat(
    name: String,
    parameters: Map<String, String> = baseParameters(),
    providers: List<String> = AnalyticsEventType.allProviders
) : AnalyticsEventTypeGeneral(name, parameters, providers) {
    object GroupChatClickReply : GroupChat("btn_reply_scr_group_chat", baseParameters())

    /**
     * This event and the two below differ only in event name; each sends is_my_message as "true"
     * or "false" via toString.
     */
    data class DeleteMessagePrivateChat(val isMyMessage: Boolean) : GroupChat(
        "btn_delete_message_scr_private_chat",
        (baseParameters().apply {
            put("is_my_message", isMyMessage.toString())
        })
    )

    data class DeleteMessageGroupChat(val isMyMessage: Boolean) : GroupChat(
        "btn_delete_message_scr_group_chat",
        (baseParameters().apply {
            put("is_my_message", isMyMessage.toString())
        })
    )

    data class DeleteMessageThreadChat(val isMyMessage: Boolean) : GroupChat(
        "btn_delete_message_scr_thread_chat",
        (baseParameters().apply {
            put("is_my_message", isMyMessage.toString())
        })
    )

    /**
     * Keys come from the companion constants, so they match the keys used by GroupChatScreenShown.
     */
    data class GroupChatJoinSessionClicked(
        val communityId: String,
        val communityName: String,
        val isMember: Boolean
    ) : GroupChat(
        "btn_join_live_session_scr_group_chat",
        (baseParameters().apply {
            put(communityNameProperty, communityName)
            put(communityIdProperty, communityId)
            put(isMemberProperty, isMember.toString())
        })
    )

    /**
     * Omitting parameters here gives the same map as passing baseParameters() explicitly, because
     * the constructor default calls it.
     */
    object GroupChatSendMessage : GroupChat("btn_send_message_scr_group_chat")

    data class GroupChatAddReaction(
        val reactionType: String,
        val communityId: String,
        val communityName: String,
        val isMember: Boolean
    ) : GroupChat(
        "btn_reaction_add_scr_group_chat",
        (baseParameters().apply {
            // These literal keys equal the values of the companion constants, so reaction events
            // report the same key names as the constant-based events.
            put("reaction_type", reactionType)
            put("community_id", communityId)
            put("community_name", communityName)
            put("is_member", isMember.toString()) }
        )
    )

    data class GroupChatRemoveReaction(
        val reactionType: String,
        val communityId: String,
        val communityName: String,
        val isMember: Boolean
    ) : GroupChat(
        "btn_reaction_remove_scr_group_chat",
        (baseParameters().apply {
            put("reaction_type", reactionType)
            put("community_id", communityId)
            put("community_name", communityName)
            put("is_member", isMember.toString()) }
        )
    )

    object GroupChatLongClick : GroupChat("long_press_message_scr_group_chat", baseParameters())

    data class GroupChatScreenShown(
        val communityName: String,
        val communityId: String,
        val isMember: Boolean
    ) : GroupChat(
        "scr_group_chat",
        (baseParameters().apply {
            put(communityIdProperty, communityId)
            put(communityNameProperty, communityName)
            put(isMemberProperty, isMember.toString())
        })
    )

    object GroupChatClickMedia : GroupChat("btn_camera_scr_group_chat")

    object GroupChatClickAllReplies : GroupChat("btn_all_replies_scr_group_chat", baseParameters())

    object GroupChatClickAllReaction : GroupChat("btn_all_reactions_scr_group_chat", baseParameters())

    /**
     * A null messageContext is sent as an empty value, so the context key is always present.
     */
    data class GroupChatIntroduceTooltipViewed(
        val messageContext: String?
    ) : GroupChat(
        "view_intro_tooltip_scr_group_chat",
        baseParameters().apply { put(context, messageContext ?: "") }
    )

    /**
     * The list is turned into one string by its toString, so listOf("a", "b") is sent as "[a, b]".
     * It goes under the key terms, while the edit and send events use term.
     */
    data class WatchListShown(
        val terms: List<String>,
    ) : GroupChat(
        "view_watchlist_scr_group_chat",
        baseParameters().apply { put("terms",  "$terms")}
    )
    data class BtnEditWatchList(
        val terms: List<String>,
    ) : GroupChat(
        "btn_edit_watchlist_scr_group_chat",
        baseParameters().apply { put("term", "$terms")}
    )
    data class BtnSendWatchList(
        val terms: List<String>,
    ) : GroupChat(
        "btn_send_watchlist_scr_group_chat",
        baseParameters().apply { put("term", "$terms")}
    )

    /**
     * The url and redirect type are sent as given, with no trimming or encoding.
     */
    data class GroupChatClickLink(
        val redirectType: String,
        val url: String,
        val communityName: String,
        val communityId: String,
        val isMember: Boolean
    ) : GroupChat(
        "btn_msg_link_scr_group_chat",
        baseParameters().apply {
            put("redirect_type", redirectType)
            put("url", url)
            put("community_id", communityId)
            put("community_name", communityName)
            put("is_member", isMember.toString())
        }
    )

    object GroupChatJoinGroupClicked : GroupChat("btn_join_group_scr_group_chat")

    object GroupChatReportMenuClick : GroupChat("btn_report_message_scr_group_chat", baseParameters())

    object ToolTipNavShown : GroupChat("view_conv_tooltip_scr_group_chat", baseParameters())

    object ToolTipNavClicked : GroupChat("tapped_conv_tooltip_scr_group_chat", baseParameters())

    /**
     * These constants are private, so only the subclasses above can use these key names through
     * them.
     */
    companion object {
        private const val screenName = "group_chat"
        private const val isMyMessage = "is_my_message"
        private const val communityIdProperty = "community_id"
        private const val communityNameProperty = "community_name"
        private const val isMemberProperty = "is_member"
        private const val context = "context"
        // Each call returns a new mutable map. The subclasses mutate it with apply, so a shared
        // map would carry one event's keys into another.
        private fun baseParameters() = mutableMapOf("screen" to screenName)
    }
}
