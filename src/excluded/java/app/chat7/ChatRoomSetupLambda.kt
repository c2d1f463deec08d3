/*
 * Runs one of four setup steps for a chat room screen as a suspending function on a coroutine
 * scope. The action code given at construction picks the step. Each step reads the view model's
 * other user, room or formatter and writes one result into one of its LiveData fields.
 */
package app.chat7

import com.bralador.bralador.managers.server.users.models.ConnectionState
import kotlinx.coroutines.CoroutineScope

class ChatRoomSetupLambda(
    private val receiver: ChatRoomViewModel,
    private val action: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Values are set directly, so the coroutine must run on the main thread, as
        // LiveData.setValue requires.
        when (action) {
            0 -> {
                // If either check fails, the menu data is built with enabled set to false.
                val enabled =
                    receiver.otherUser.getConnectionStatusEnum() === ConnectionState.APPROVED
                            && !receiver.otherUser.isSupremeModerator
                receiver.titleLiveData.value = MenuData(enabled)
            }
            1 -> {
                val formatter = receiver.chatRoomFormatter
                val title = formatter.getTitle(receiver.chatRoom)
                val subtitle = formatter.getSubtitle(receiver.chatRoom)
                val iconRes = formatter.getIconRes(receiver.chatRoom)
                val isOnline = receiver.otherUser.isOnline()
                val userName = receiver.otherUser.getUserName()
                val badge = formatter.getBadge(receiver.chatRoom)
                val avatarUrl = receiver.otherUser.getAvatarUrl()
                val bio = receiver.otherUser.getBio()
                receiver.headerLiveData.value =
                    ChatHeaderData(title, subtitle, isOnline, userName, iconRes, badge, avatarUrl, bio)
            }
            2 -> {
                receiver.navigationLiveData.value = OpenChatRoomInfo(receiver.chatRoom)
            }
            else -> {
                // Any code other than 0, 1 or 2 lands here, so an unexpected action opens the
                // other user's profile.
                receiver.navigationLiveData.value = OpenUserProfile(receiver.otherUser.getUserId())
            }
        }
    }
}
