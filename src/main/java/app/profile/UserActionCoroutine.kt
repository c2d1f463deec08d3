package app.profile

import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.server.users.models.UserConnectionStatus
import analytics.AnalyticsManager
import app.analytics.events.MessageOtherUserEvent
import app.analytics3.AttrTapConnectProfileEvent
import com.bralador.bralador.utils.getChatRoomByUserIdAsync
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs the action for [user] that is selected by [caseIndex], as a coroutine body the launcher starts:
 * case 4 connects with the user (or finds the existing chat room) and opens the chat.
 */
internal class UserActionCoroutine(
    private val user: User,
    private val viewModel: OtherProfileViewModel,
    completion: Continuation<*>?,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Only case 4 (the profile's message button) is launched; the other cases wait in
     * src/excluded/java/app/profile/UserActionCoroutineWaitingBranches.kt.
     */
    suspend fun run() {
        val vm = viewModel
        when (caseIndex) {
            4 -> {
                vm.let {
                    val analytics = vm.analytics as AnalyticsManager
                    when (user.userConnectionStatus) {
                        // Only these two statuses send a connect request. Every other status opens
                        // the existing chat room.
                        UserConnectionStatus.NOT_CONNECTED, UserConnectionStatus.PENDING_OWN -> {
                            analytics.sendAttributionEvent(AttrTapConnectProfileEvent.EVENT)
                            analytics.logEventWithProperties(MessageOtherUserEvent(false))
                            // Only this action catches failures. They become the error signal plus
                            // a log entry.
                            try {
                                val result = vm.userRepository.connectWithUser(user.id)
                                // The chat and the user are published before the connected signal.
                                it.eventFlow.value = OpenChatEvent(result.roomId)
                                it.shownUser.value = result.user
                                it.messageActionState.value = MessageActionSignal.chatOpened
                            } catch (e: Exception) {
                                it.messageActionState.value = MessageActionSignal.failed
                                it.logger.error(it.tag, "Connect user got error: $e")
                            }
                        }
                        else -> {
                            analytics.logEventWithProperties(MessageOtherUserEvent(true))
                            try {
                                val result = it.storeManager.getChatRoomByUserIdAsync(user.id)
                                it.eventFlow.value = OpenChatEvent(result.id)
                                it.messageActionState.value = MessageActionSignal.chatOpened
                            } catch (e: Exception) {
                                it.messageActionState.value = MessageActionSignal.failed
                                it.logger.error(it.tag, "Connect user got error: $e")
                            }
                        }
                    }
                }
            }
            else -> throw IllegalArgumentException("User action $caseIndex is not built")
        }
    }
}
