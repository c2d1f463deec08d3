/*
 * Looks up presence for the given users, fetches from the server only the users not already stored
 * locally, and stores the results. When subscribe is true, it also registers a presence listener
 * on each fetched user's public update channel.
 */
package app.sync

import app.chat6.MessageStore
import app.dispatch4.DatabaseHolder
import app.presence.UserPresenceEntity
import pusher.AnalyticsTracker
import pusher.ChannelType
import pusher.PresenceChannelListener

class UserPresenceUpdater(
    val api: MessageStore,
    val database: DatabaseHolder,
    val socket: AnalyticsTracker
) {

    suspend fun syncPresence(userIds: Set<String>, subscribe: Boolean) {
        val local = database.getUsersPresence(userIds)
        // The check compares only counts, so three requested ids with three local rows skip both
        // the server call and the subscriptions.
        if (local.size == userIds.size) return // user presence 값이 이미 가지고 있는 유저들인 경우 sync 작업을 하지 않는다.

        val localIds = local.map { it.userId }.toSet()
        // Only ids missing locally are fetched and subscribed; for example {a, b, c} with a stored
        // gives [b, c].
        val idsToSync = userIds.filter { it !in localIds }
        val result = api.getUsersPresence(idsToSync)
        database.insertUsersPresence(
            result.users.map { (userId, presence) -> UserPresenceEntity(userId, presence.isOnline) }
        )
        if (subscribe) {
            for (userId in idsToSync) {
                val socketChannel = "userUpdates.$userId"
                // Channels refused by canSubscribe are skipped silently while the remaining ids
                // still subscribe.
                if (!socket.canSubscribe(ChannelType.PUBLIC, socketChannel)) {
                    continue
                }
                val listener = PresenceChannelListener(socket, userId, socket.logger, socket.tag)
                socket.connection.fetchJobId(socketChannel, listener, "USER_PRESENCE_STATUS")
            }
        }
    }
}
