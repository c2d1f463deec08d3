/*
 * Runs one action for a message item through the community view model, chosen by kind. Kind 0
 * reloads the message by its post id and passes that id to saveItem when the response says it is
 * deleted. Any other kind raises pendingState, logs a MessageActionEvent and loads the author.
 * Unless the author is banned or deleted, it resolves a chat room id and emits a navigation event
 * to that room before clearing pendingState.
 */
package ui.community

import analytics.MessageActionEvent
import com.bralador.bralador.managers.server.chat.models.ObjectWithId
import com.bralador.bralador.managers.server.chat.models.bodymodels.MessageChangeResponse
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.managers.server.users.models.ConnectionStatus
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.server.users.models.UserConnectResponse
import messages.MessageItem
import navigation.ChatRoomArgs

class MessageHandleTask(
    val viewModel: CommunityViewModel,
    val event: MessageItem,
    val kind: Int,
) {
    suspend fun run(): Any? {
        if (kind == 0) {
            val response = viewModel.groupApi.loadByKey(event.postId) as MessageChangeResponse
            if (response.isDeleted) {
                viewModel.groupApi.saveItem(event.postId)
            }
        } else {
            viewModel.pendingState.emit(true)

            // The own-message flag in the event compares the author's id with the current user's
            // id, and with null when no user is present.
            val currentUser = viewModel.sessionManager().currentUser.value as User?
            viewModel.analyticsTracker.logEvent(
                MessageActionEvent(
                    event.postId,
                    event.isReply,
                    event.message.userId == currentUser?.id
                )
            )

            val user = viewModel.userRepository.loadUser(event.message.userId) as User
            if (user.isBanned || user.isDeleted) {
                // Banned or deleted authors end the task early, so pendingState is reset here as
                // well; otherwise it would stay true.
                viewModel.pendingState.emit(false)
                return Unit
            }

            // Not-connected and own-pending statuses take the room id from the server response.
            // Every other status refreshes the chat room for this one user and uses the first
            // room's id, so an empty list gives null.
            val roomId: String? = when (user.connectionStatus) {
                ConnectionStatus.NOT_CONNECTED, ConnectionStatus.PENDING_OWN -> {
                    val response = viewModel.userRepository.loadUserFromServer(user.id) as UserConnectResponse
                    response.roomId
                }
                else -> {
                    val rooms = viewModel.contactsRepository.refreshChatRoom(listOf(user.id)) as List<*>
                    val item: ObjectWithId? = rooms.firstOrNull() as ChatRoom?
                    item?.id
                }
            }

            // A null room id skips navigation but still reaches the reset of pendingState below.
            if (roomId != null) {
                viewModel.navigationEvents.emit(NavigationEvent(ChatRoomArgs(roomId, null, null)))
            }

            viewModel.pendingState.emit(false)
        }
        return Unit
    }
}
