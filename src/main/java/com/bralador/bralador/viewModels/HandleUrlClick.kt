/*
 * Handles a tap on a link in a chat message: it sends an analytics event, reports the click to the
 * chat repository, and then passes the link on as a possible in-app deep link.
 */
package com.bralador.bralador.viewModels

import android.net.Uri
import com.bralador.bralador.managers.analytics.base.v2.events.PrivateChat
import com.bralador.bralador.network.request.UrlContextType
import com.bralador.bralador.utils.getRedirectTypeFromQueryParams

internal suspend fun PersonalChatViewModelImpl.handleUrlClick(url: String) {
	val uri = Uri.parse(url)
	// Links with no redirect type in their query parameters are reported as NONE.
	val urlType = uri.getRedirectTypeFromQueryParams() ?: "NONE"
	analyticsManager.sendAnalyticsEvent(
		PrivateChat.PrivateChatClickLink(
			urlType,
			url,
			otherUserId,
			otherUserRole
		)
	)
	chatRepo.onUrlClick(url, chatRoom.id, UrlContextType.CHAT_MESSAGE_SIMPLE_LINK)
	handleInternalDeepLink(url)
}
