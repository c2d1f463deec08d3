/*
 * Receives flow values on behalf of a CommunityViewModel and handles them according to the kind
 * given at construction. Kind 0 treats each value as a ChatRoom: it sets the owner to loading and
 * unsubscribes that room from the pusher channels. Any other kind treats each value as a
 * ChatMessage. If the owner's last load is recent enough, the message is written into the matching
 * cached community's participation info, and the owner then republishes and recounts unread
 * messages; otherwise the owner is only set to loading.
 */
package app.chat6

import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.managers.server.chat.models.rooms.ParticipationInfo
import com.bralador.bralador.network.response.Community
import kotlinx.coroutines.flow.FlowCollector

class ChatEventCollector(val owner: CommunityViewModel, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val room = value as ChatRoom
                val isPublic = room.isPublic
                val roomId = room.roomId
                owner.setLoading(true)
                val pusher = owner.pusher as PusherChannels
                pusher.unsubscribeCommunity(roomId, isPublic)
            }
            else -> {
                val chatMessage = value as ChatMessage
                val now = System.currentTimeMillis()
                val lastLoadTime = owner.lastLoadTime
                // Elapsed time since the last load decides between an in-place update and a
                // reload. For example, with now 100000, lastLoadTime 40000 and refreshIntervalMs
                // 90000, oldTime is 60000, which is below 90000, so the cache is updated; at 90000
                // or more, setLoading(true) runs instead.
                val oldTime = now - lastLoadTime
                val t = owner.refreshIntervalMs
                if (oldTime < t) {
                    val logTag = owner.logTag
                    val logger = owner.logger
                    val communities = owner.communities
                    val list = communities.value as List<Pair<Community, ParticipationInfo>>?
                    val match = list?.firstOrNull { it.first.id == chatMessage.roomId }
                    if (match != null) {
                        val info = match.second
                        info.lastMessage = chatMessage
                        val curr = owner.currentUserChecker.currentUser()
                        // A message sent by the current user still becomes lastMessage but does
                        // not raise the unread count.
                        if (curr.id != chatMessage.userId) {
                            info.unreadCount++
                        }
                        logger.debug(logTag, chatMessage.toString())
                        owner.republish()
                        // The list is read again after republish, and unlike the first read, this
                        // cast does not allow a null value.
                        val list2 = communities.value as List<Pair<Community, ParticipationInfo>>
                        owner.updateUnreadCount(list2)
                    } else {
                        logger.debug(logTag, "Received msg not belong to any cached community")
                    }
                } else {
                    owner.setLoading(true)
                }
            }
        }
    }
}
