/*
 * Opens a conversation with another user from the profile screen, connecting first when needed.
 * Both paths send analytics, then resolve a chat room id, publish a ShowConversationChat
 * navigation target and set connectWithUserState to Connected. Any Exception instead sets Error
 * and logs it, leaving navigation untouched.
 */
package com.bralador.bralador.ui.aggregated_architecture.profile.other

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsAttributionEventType
import com.bralador.bralador.managers.analytics.base.v2.events.OtherProfileScreen
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.server.users.models.UserConnectionStatus
import com.bralador.bralador.utils.getChatRoomByUserIdAsync

/**
 * Open a chat with a user.
 *
 * **Note**: a user who is not connected yet is connected first; otherwise the existing chat room is opened.
 * @param user another user details to connect.
 * */
internal suspend fun OtherProfileViewModelImpl.messageUser(user: User) {
	when (user.userConnectionStatus) {
		// NOT_CONNECTED and PENDING_OWN need a connect call, which returns both the room id and
		// the updated user; every other status reads the existing room.
		UserConnectionStatus.NOT_CONNECTED, UserConnectionStatus.PENDING_OWN -> {
			analyticsManager.sendAttributionEvent(AnalyticsAttributionEventType.AttributionEvents.AttrTapConnectFromProfile)
			// The flag is false on this path and true on the already-connected path.
			analyticsManager.sendAnalyticsEvent(OtherProfileScreen.ClickMessageOtherUser(false))
			try {
				val response = usersRepo.connectWithUser(user.id)
				val roomId: String = response.roomId

				navigation.value = OtherProfileViewModel.NavigationTarget.ShowConversationChat(roomId)
				// Replaces the shown user with the copy returned by the connect call.
				otherUser.value = response.user
				connectWithUserState.value = OtherProfileViewModel.ConnectWithUserState.Connected
			} catch (e: Exception) {
				connectWithUserState.value = OtherProfileViewModel.ConnectWithUserState.Error
				logger.e(logTag, "Connect user got error: $e")
			}
		}
		else -> {
			analyticsManager.sendAnalyticsEvent(OtherProfileScreen.ClickMessageOtherUser(true))
			try {
				val roomData = storeManager.getChatRoomByUserIdAsync(userId)
				val roomId = roomData.id

				navigation.value = OtherProfileViewModel.NavigationTarget.ShowConversationChat(roomId)
				connectWithUserState.value = OtherProfileViewModel.ConnectWithUserState.Connected
			} catch (e: Exception) {
				connectWithUserState.value = OtherProfileViewModel.ConnectWithUserState.Error
				logger.e(logTag, "Connect user got error: $e")
			}
		}
	}
}
