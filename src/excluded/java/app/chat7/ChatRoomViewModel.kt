/*
 * Drives a chat thread screen for one session group. On creation it loads the groups once, picks
 * the one whose roomId equals groupId, and publishes its title and active-until time; after that
 * it follows live group updates for that same room. Write access is worked out separately by
 * updateWriteAccess from a ChatRoom that the caller passes in. The LiveData fields, single events
 * and StateFlows hold screen state and one-shot events for observers.
 */
package app.chat7

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import logging.AnalyticsService
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread
import app.feature.SingleLiveEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.chat2.NetworkProvider
import analytics.EventTracker
import org.joda.time.DateTime
import app.chat6.ChatRoomsRepository
import app.chat6.MessagesRepository
import app.chat6.ParticipationRepository
import app.chat6.ThreadActionsRepository
import app.chat.tasks.UserSessionStore
import chat5.ChatLocalDataSource
import app.livesession.SessionGroupsSource
import xt.SessionTimes

class ChatRoomViewModel(
    val localDataSource: ChatLocalDataSource,
    val roomRepository: ChatRoomsRepository,
    val userSessionStore: UserSessionStore,
    val networkProvider: NetworkProvider,
    val analyticsTracker: AnalyticsService,
    val messagesRepository: MessagesRepository,
    val sessionGroupsSource: SessionGroupsSource,
    val participationRepository: ParticipationRepository,
    val eventBus: EventTracker,
    val groupId: String,
    val thread: ChatThread,
    val allowGuestWrite: Boolean,
    val threadActions: ThreadActionsRepository
) : BaseViewModel() {
    
    /**
     * Starts as NoGroup and stays that way if no group in the first load has a matching roomId.
     */
    val uiState = MutableLiveData<Any>(NoGroup)
    val lastActiveTime = MutableLiveData<Any?>()
    
    var chatRoom: ChatRoom? = null

    var isAdmin = false
    
    val writeAccess = MediatorLiveData<WriteAccess>()
    val sendEvents = SingleLiveEvent<Any>()
    val scrollEvents = SingleLiveEvent<Any>()
    val dismissEvents = SingleLiveEvent<Any>()
    val selectedMessage = MutableStateFlow<Any?>(null)
    val draftAttachment = MutableStateFlow<Any?>(null)
    val replyTarget = MutableStateFlow<Any?>(null)
    
    var draftText: String = ""
    var draftTitle: String = ""

    init {
        // The handler sends a failure from either step to handleError. findGroup runs first
        // because observeGroups only returns once the update channel closes, so nothing placed
        // after it would run while updates keep coming. If findGroup throws, observeGroups never
        // starts.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> handleError(throwable) }) {
            findGroup(this@ChatRoomViewModel)
            observeGroups(this@ChatRoomViewModel)
        }
    }

    fun updateWriteAccess(room: ChatRoom) {
        val isParticipant = room.isParticipant
        val canWriteAsGuest = room.participationInfo?.canWriteAsGuest

        // Any one of the three grants access. A missing participationInfo makes canWriteAsGuest
        // null, which counts as false. For example, a non-participant with no participationInfo
        // and allowGuestWrite false gets DISABLED.
        val hasWriteAccess = isParticipant || canWriteAsGuest == true || allowGuestWrite

        writeAccess.value = if (hasWriteAccess) WriteAccess.ENABLED else WriteAccess.DISABLED
    }

    companion object {
        @JvmStatic
        suspend fun findGroup(viewModel: ChatRoomViewModel) {
            val source = viewModel.sessionGroupsSource
            // The refresh runs on the source's own dispatcher. The result comes back to the
            // caller's context before any LiveData value is set.
            val groups = withContext(source.ioDispatcher) { source.refresh(false) }
            // Only the first match is used. If nothing matches, neither LiveData is touched.
            val group = groups.firstOrNull { group -> viewModel.groupId == group.roomId }
            if (group != null) {
                viewModel.lastActiveTime.value = SessionTimes.activeUntil(DateTime(group.date), group.lengthInMinutes)
                // isAdmin is read once here, so later changes to it do not reach the GroupLoaded
                // state.
                viewModel.uiState.value = GroupLoaded(group.title, group, viewModel.isAdmin)
            }
        }

        @JvmStatic
        suspend fun observeGroups(viewModel: ChatRoomViewModel) {
            // consumeEach keeps reading until the channel closes or the coroutine is cancelled,
            // and it cancels the channel when it stops.
            viewModel.sessionGroupsSource.groupUpdates.consumeEach { group ->
                // uiState and lastActiveTime follow only the group for this room.
                if (viewModel.groupId == group.roomId) {
                    // Unlike the first load, an update state carries the group alone, without the
                    // title or the admin flag.
                    viewModel.uiState.value = GroupUpdated(group)
                    val endTime = DateTime(group.date)
                    val activeTime = SessionTimes.activeUntil(endTime, group.lengthInMinutes)
                    viewModel.lastActiveTime.value = activeTime
                }
            }
        }
    }
}
