/*
 * Builds the conversation list for a given set of chat rooms and stores it in the repository's
 * data store. load first attaches server participation info to each room, then looks up the other
 * participant of every room. It then maps each room and user pair into a ConversationUIData with
 * sender name, last activity time and unread count. The order matters, because participationInfo
 * must be set on the rooms before the mapping reads it.
 */
package chat5

import com.bralador.bralador.fragments.chat.conversations.ConversationUIData
import com.bralador.bralador.fragments.chat.conversations.LastMessage
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.managers.server.users.models.User
import conversations.UserRole
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ConversationListLoader(
    private val rooms: List<ChatRoom>,
    private val repository: ChatRepository2,
) {

    private suspend fun fetchRoomsByUserIds(): List<ChatRoom> {
        return repository.syncer.getChatRoomsByUserIds(rooms)
    }

    private suspend fun loadUsers(): List<Pair<ChatRoom, User>> {
        val requestingIds = rooms.map { it.otherUserId }

        val usersMap = withContext(Dispatchers.IO) {
            repository.roomStore.fetchTaggedUsers(requestingIds)
        }

        // The result keeps the order of rooms. Any room whose otherUserId is missing from the
        // batch lookup makes the whole call throw IllegalStateException, so no partial list is
        // returned.
        return rooms.map { room ->
            val user = usersMap[room.otherUserId]
            user?.let { Pair(room, it) } ?: error("Was not able to retrieve user for the room: $room")
        }
    }

    suspend fun load() {
        val roomsWithInfo = repository.settings.remoteSource.getParticipationInfo(
            rooms.map { room -> room.roomId }
        )

        // first throws NoSuchElementException if the server response lacks one of the rooms, which
        // aborts load before anything is stored.
        rooms.forEach { room ->
            room.participationInfo = roomsWithInfo.first { room.roomId == it.roomId }
        }

        val loadedUntokenizedUsers = withContext(Dispatchers.IO) { loadUsers() }
        val loadedUsers = loadedUntokenizedUsers

        val currentUser = repository.session.currentUser.value
        val conversations = loadedUsers.map {
            val room = it.first
            val loadedUser = it.second

            ConversationUIData(
                roomId = room.roomId,
                userImageUrl = loadedUser.image ?: "",
                userImageForeUrl = loadedUser.image ?: "",
                userName = loadedUser.displayName,
                userId = loadedUser.id,
                lastMessage = LastMessage.toLastMessage(
                    participationInfo = room.participationInfo,
                    userName = if (currentUser != null) {
                        // Names the sender of the last message: the current user's name if they
                        // wrote it, otherwise the other participant's. A failure while reading the
                        // last message is logged and yields an empty name, as does having no
                        // current user.
                        try {
                            if (room.participationInfo.lastMessage.userId == currentUser.id) {
                                currentUser.displayName
                            } else {
                                loadedUser.displayName
                            }
                        } catch (exc: Exception) {
                            repository.logger.error(
                                repository.tag,
                                "Failed to get sender name exc=${exc.message}"
                            )
                            ""
                        }
                    } else {
                        ""
                    }),
                timeOfLastMessage = room.participationInfo.getLastActivityTimestamp(repository.dateFormatter).toLong(),
                userRole = UserRole.fromBadge(loadedUser.badge),
                onlineIndicatorVisibility = loadedUser.onlineIndicatorVisibility,
                repColor = loadedUser.representingColor,
                unreadMessagesCount = if (room.participationInfo.unreadCount > 0) {
                    // A positive server count is used as is; otherwise a new room shows 1 and any
                    // other room shows 0. For example, count 0 on a new room gives 1.
                    room.participationInfo.unreadCount
                } else {
                    if (room.participationInfo.isNewRoom) {
                        1
                    } else {
                        0
                    }
                }
            )
        }

        // Runs only after every room has mapped without error, passing the full list in one call.
        repository.dataStore.replaceAll(conversations)
    }
}
