package app.profile

import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.server.users.models.UserBadge
import com.bralador.bralador.managers.server.users.models.UserConnectionStatus
import app.analytics.events.ConnectEvent
import java.util.Objects

/**
 * Runs the moderation or connect action for [user] that is selected by [caseIndex].
 */
internal class UserActionCoroutine(private val caseIndex: Int, private val viewModel: OtherProfileViewModel, private val user: User) {
    /**
     * Any caseIndex outside 0 to 7 falls to the else branch and unsuspends the user.
     */
    suspend fun run() {
        val vm = viewModel
        when (caseIndex) {
            0 -> {
                val result = vm.userRepository.muteUser(user.id)
                vm.muteUserResult.k(MuteAction(true, user.userName))
                vm.user.k(result)
            }
            1 -> {
                val result = vm.userRepository.unmuteUser(user.id)
                vm.muteUserResult.k(UnMuteAction(true, user.userName))
                vm.user.k(result)
            }
            2 -> {
                // Toggles helper status. The repository result becomes the success flag, while
                // other actions always report true.
                if (user.badge == UserBadge.HELPER) {
                    val result = vm.userRepository.removeHelper(user.id)
                    // Reloads the user instead of publishing the result, since the result is used
                    // only as the success flag.
                    vm.loadUser(user.id, true)
                    vm.muteUserResult.k(RemoveHelpAction(result, user.userName))
                } else {
                    val result = vm.userRepository.makeHelper(user.id)
                    vm.loadUser(user.id, true)
                    vm.muteUserResult.k(HelpAction(result, user.userName))
                }
            }
            3 -> {
                vm.events.d(ShowProgress())
                val result = vm.userRepository.ban(user.id)
                vm.user.k(result)
                vm.events.d(HideProgress)
            }
            4 -> {
                vm.let {
                    when (user.connectionStatus) {
                        // Only these two statuses send a connect request. Every other status opens
                        // the existing chat room.
                        UserConnectionStatus.NOT_CONNECTED, UserConnectionStatus.PENDING_OWN -> {
                            vm.firebaseAnalyticsManager.logEvent(app.analytics3.AnalyticsEvent.CONNECT_USER)
                            vm.firebaseAnalyticsManager.track(ConnectEvent(false))
                            // Only this action catches failures. They become ERROR state plus a
                            // log entry, while other actions let exceptions reach the caller.
                            try {
                                val result = vm.userRepository.connectUser(user.id)
                                // The room action and user are published before SUCCESS, so
                                // observers of state see them already set.
                                it.closeChatRoomAction.k(ChatRoomAction(result.roomId))
                                it.user.k(result.user)
                                it.state.k(ConnectState.SUCCESS)
                            } catch (e: Exception) {
                                it.state.k(ConnectState.ERROR)
                                it.logger.logError(it.tag, "Connect user got error: $e")
                            }
                        }
                        else -> {
                            vm.firebaseAnalyticsManager.track(ConnectEvent(true))
                            try {
                                val result = sb.loadChatRoom(it.chatRepository, it.chatRoomId)
                                // A null room id throws here and is caught below as ERROR.
                                it.closeChatRoomAction.k(ChatRoomAction(Objects.requireNonNull(result.id)))
                                it.state.k(ConnectState.SUCCESS)
                            } catch (e: Exception) {
                                it.state.k(ConnectState.ERROR)
                                it.logger.logError(it.tag, "Connect user got error: $e")
                            }
                        }
                    }
                }
            }
            5 -> {
                // The report result is ignored, and success is always sent as true.
                vm.userRepository.reportUser(user.id)
                vm.muteUserResult.k(ReportAction(true, user.userName))
            }
            6 -> {
                val result = vm.userRepository.suspendUser(user.id)
                vm.muteUserResult.k(SuspendAction(true, user.userName))
                vm.user.k(result)
            }
            7 -> {
                val result = vm.userRepository.unbanUser(user.id)
                vm.muteUserResult.k(UnBanAction(true, user.userName))
                vm.user.k(result)
            }
            else -> {
                val result = vm.userRepository.unsuspendUser(user.id)
                vm.muteUserResult.k(UnSuspendAction(true, user.userName))
                vm.user.k(result)
            }
        }
    }
}
