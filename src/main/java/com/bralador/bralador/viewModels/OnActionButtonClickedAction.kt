/*
 * Handles a tap on a chat message action button. The redirect type read from the deep link's query
 * parameters goes into a click analytics event. The link is then passed to the chat repository as
 * a message-button URL for this room.
 */
package com.bralador.bralador.viewModels

import android.net.Uri

import com.bralador.bralador.managers.analytics.base.v2.events.PrivateChat
import com.bralador.bralador.network.request.UrlContextType
import com.bralador.bralador.utils.getRedirectTypeFromQueryParams

/**
 * Handles a click on a message action button
 */
internal class OnActionButtonClickedAction(
    private val deepLink: String,
    private val viewModel: PersonalChatViewModelImpl
) {

    suspend operator fun invoke() {
        val uri = Uri.parse(deepLink)
        val redirectParams = uri.getRedirectTypeFromQueryParams()
        // Links without a redirect type are reported as "NONE"
        val redirectFrom = redirectParams ?: "NONE"
        // The event is sent before the link is handled.
        viewModel.analyticsManager.sendAnalyticsEvent(
            PrivateChat.PrivateChatClickAction(redirectFrom, deepLink, viewModel.otherUserId, viewModel.otherUserRole)
        )
        val chatRoomId = viewModel.chatRoom.id
        viewModel.chatRepo.onUrlClick(deepLink, chatRoomId, UrlContextType.CHAT_MESSAGE_BUTTON_LINK)
    }
}
