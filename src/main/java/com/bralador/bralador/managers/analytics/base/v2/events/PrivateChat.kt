/*
 * Defines the analytics events for the private chat screen as a closed (sealed) hierarchy. Each
 * subclass passes a fixed event name and a parameter map up to AnalyticsEventTypeGeneral. Every
 * map starts from baseParameters(), which supplies the "screen" key. Most subclasses then add the
 * other user's id and role, plus any values specific to that event. No subclass passes providers,
 * so every event goes to AnalyticsEventType.allProviders, and a `when` over PrivateChat can be
 * exhaustive.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

/**
 * The default arguments are evaluated on each construction, so a subclass that omits parameters
 * still gets its own new map containing only the screen entry.
 */
sealed class PrivateChat(
    name: String,
    parameters: MutableMap<String, String> = baseParameters(),
    providers: List<String> = AnalyticsEventType.allProviders,
) : AnalyticsEventTypeGeneral(name, parameters, providers) {
    companion object {
        private const val screenName = "private_chat"
        private const val otherUserIdProperty = "other_user_id"
        private const val otherUserRoleProperty = "other_user_role"
        /**
         * Builds a new mutable map on every call. This lets each subclass's apply block add keys
         * without changing the maps of other events.
         */
        private fun baseParameters() = mutableMapOf("screen" to screenName)
    }

    /**
     * As a data class, its equals and hashCode compare only otherUserId and otherUserRole, not the
     * parameter map. This holds for the other data classes here too.
     */
    data class PrivateChatScreenShown(
        val otherUserId: String,
        val otherUserRole: String,
    ) : PrivateChat(
        name = "scr_private_chat",
        parameters = baseParameters().apply {
            put(otherUserIdProperty, otherUserId)
            put(otherUserRoleProperty, otherUserRole)
        }
    )

    data class PrivateChatClickLink(
        val redirectType: String,
        val url: String,
        val otherUserId: String,
        val otherUserRole: String,
    ) : PrivateChat(
        name = "btn_msg_link_scr_private_chat",
        parameters = baseParameters().apply {
            // Puts the same value that baseParameters() already set, so the entry stays "screen"
            // to "private_chat". The finished map holds five entries: screen, redirect_type, url,
            // other_user_id and other_user_role.
            put("screen", screenName)
            put("redirect_type", redirectType)
            put("url", url)
            put(otherUserIdProperty, otherUserId)
            put(otherUserRoleProperty, otherUserRole)
        }
    )

    /**
     * Takes the same fields and builds the same five keys as PrivateChatClickLink, so the two
     * events can only be told apart by their event name.
     */
    data class PrivateChatClickAction(
        val redirectType: String,
        val url: String,
        val otherUserId: String,
        val otherUserRole: String,
    ) : PrivateChat(
        name = "btn_msg_action_scr_private_chat",
        parameters = baseParameters().apply {
            put("screen", screenName)
            put("redirect_type", redirectType)
            put("url", url)
            put(otherUserIdProperty, otherUserId)
            put(otherUserRoleProperty, otherUserRole)
        }
    )

    data class PrivateChatRejectClicked(
        val otherUserId: String,
        val otherUserRole: String,
    ) : PrivateChat(
        name = "btn_reject_conv_scr_private_chat",
        parameters = baseParameters().apply {
            put(otherUserIdProperty, otherUserId)
            put(otherUserRoleProperty, otherUserRole)
        }
    )

    data class PrivateChatAcceptClicked(
        val otherUserId: String,
        val otherUserRole: String,
    ) : PrivateChat(
        name = "btn_accept_conv_scr_private_chat",
        parameters = baseParameters().apply {
            put(otherUserIdProperty, otherUserId)
            put(otherUserRoleProperty, otherUserRole)
        }
    )

    data class PrivateChatCameraClicked(
        val otherUserId: String,
        val otherUserRole: String,
    ) : PrivateChat(
        name = "btn_camera_scr_private_chat",
        parameters = baseParameters().apply {
            put(otherUserIdProperty, otherUserId)
            put(otherUserRoleProperty, otherUserRole)
        }
    )

    data class PrivateChatLongPress(
        val otherUserId: String,
        val otherUserRole: String,
    ) : PrivateChat(
        name = "long_press_message_scr_private_chat",
        parameters = baseParameters().apply {
            put(otherUserIdProperty, otherUserId)
            put(otherUserRoleProperty, otherUserRole)
        }
    )

    data class PrivateChatSendMessage(
        val otherUserId: String,
        val otherUserRole: String,
    ) : PrivateChat(
        name = "btn_send_message_scr_private_chat",
        parameters = baseParameters().apply {
            put(otherUserIdProperty, otherUserId)
            put(otherUserRoleProperty, otherUserRole)
        }
    )

    data class PrivateChatAddReaction(
        val reactionType: String,
        val otherUserId: String,
        val otherUserRole: String,
    ) : PrivateChat(
        name = "btn_reaction_add_scr_private_chat",
        parameters = baseParameters().apply {
            // The remove-reaction event below writes the same "reaction_type" key, so the add and
            // remove events share one parameter schema and differ only by name.
            put("reaction_type", reactionType)
            put(otherUserIdProperty, otherUserId)
            put(otherUserRoleProperty, otherUserRole)
        }
    )

    data class PrivateChatRemoveReaction(
        val reactionType: String,
        val otherUserId: String,
        val otherUserRole: String,
    ) : PrivateChat(
        name = "btn_reaction_remove_scr_private_chat",
        parameters = baseParameters().apply {
            put("reaction_type", reactionType)
            put(otherUserIdProperty, otherUserId)
            put(otherUserRoleProperty, otherUserRole)
        }
    )

    /**
     * Stored under "ice_breaker_id", which is spelled differently from the property name, so a
     * search for the property will not find the map key.
     */
    data class PrivateChatIceBreakersClicked(
        val iceBreakerId: String,
        val otherUserId: String,
        val otherUserRole: String,
    ) : PrivateChat(
        name = "btn_icebreaker_scr_private_chat",
        parameters = baseParameters().apply {
            put("ice_breaker_id", iceBreakerId)
            put(otherUserIdProperty, otherUserId)
            put(otherUserRoleProperty, otherUserRole)
        }
    )

    data class PrivateChatHeaderClicked(
        val otherUserId: String,
        val otherUserRole: String,
    ) : PrivateChat(
        name = "tapped_header_scr_private_chat",
        parameters = baseParameters().apply {
            put(otherUserIdProperty, otherUserId)
            put(otherUserRoleProperty, otherUserRole)
        }
    )

    /**
     * The rating is sent as given, as a string. This map holds only "screen" and "rating", with no
     * other-user keys.
     */
    data class BtnRateHelperClicked(val rating: String) : PrivateChat(
        name = "btn_rating_scr_private_chat",
        parameters = baseParameters().apply { put("rating", rating) }
    )

    /**
     * As an object with default parameters, its map holds only the screen entry and is built once,
     * then shared by every use of this event.
     */
    object BtnDismissRateHelperClicked : PrivateChat(name = "btn_dismiss_rating_scr_private_chat")

    /**
     * Like the dismiss event, this sends only the screen parameter and has a single shared
     * instance, so it carries no per-call data.
     */
    object ShowRateHelperScreen : PrivateChat(name = "show_rating_scr_private_chat")

}
