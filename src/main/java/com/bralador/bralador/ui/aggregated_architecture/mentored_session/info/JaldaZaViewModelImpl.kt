/*
 * Backs a session info screen for one room. On creation it loads the session group, the user's
 * membership and a few room members, and publishes them as states on one shared flow; one-shot
 * navigation requests go on a second flow. The loaded group is cached in sessionGroup, and the
 * click handlers read it: until a load succeeds they skip analytics and either do nothing or emit
 * a navigation Error. Join and leave run on viewModelScope and update isMember before emitting
 * their result, and each launch turns thrown exceptions into an Error state.
 */
package com.bralador.bralador.ui.aggregated_architecture.mentored_session.info

import androidx.lifecycle.viewModelScope
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.SessionsInfoScreen
import com.bralador.bralador.network.response.SessionGroup
import com.bralador.bralador.repositories.ChatRepo
import com.bralador.bralador.repositories.UsersRepo
import com.bralador.bralador.repositories.live.sessions.MentorsSessionsRepo
import com.bralador.bralador.viewModels.BaseViewModel
import java.io.IOException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class JaldaZaViewModelImpl(
    private val roomId: String,
    private val chatRepo: ChatRepo,
    private val mentorsSessionsRepo: MentorsSessionsRepo,
    private val analyticsManager: AnalyticsManager,
    private val storeManager: StoreManager,
    private val usersRepo: UsersRepo
) : BaseViewModel(), JaldaZaViewModel {

    /**
     * Set true by the initial load or a successful join, and false after a successful leave.
     */
    override var isMember = false
    /**
     * Stays null if the repository returns no group for roomId or the load throws.
     */
    private var sessionGroup: SessionGroup? = null

    /**
     * Replay of 1 means a late collector sees only the latest state. The extra buffer is
     * unbounded, so tryEmit in emit() keeps values that an attached collector has not yet taken.
     */
    private val _jaldaZaState: MutableSharedFlow<JaldaZaViewModel.JaldaZaState> =
        MutableSharedFlow(1, extraBufferCapacity = Int.MAX_VALUE)
    override val jaldaZaState: SharedFlow<JaldaZaViewModel.JaldaZaState> =
        _jaldaZaState.asSharedFlow()

    /**
     * With a replay of 1, a collector that subscribes late receives the last navigation request
     * again.
     */
    private val _jaldaZaNavigation: MutableSharedFlow<JaldaZaViewModel.SessionNavigation> =
        MutableSharedFlow(1)
    override val jaldaZaNavigation: SharedFlow<JaldaZaViewModel.SessionNavigation> =
        _jaldaZaNavigation.asSharedFlow()

    /**
     * Only read through maxAmountParticipation.
     */
    private val maxParticipation = 3

    init {
        prepareSessionData()
    }

    private fun prepareSessionData() {
        // The handler also catches failures from the child getUsers launch, which cancel this
        // parent coroutine, so a failed member fetch stops the group load as well.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            emit(JaldaZaViewModel.JaldaZaState.Error(throwable))
        }) {
            // Runs concurrently, so UsersInRoom may arrive before or after SessionObject.
            launch { getUsers() }

            // A null group skips analytics and the membership check and ends in
            // Error(IOException()).
            mentorsSessionsRepo.getSessionGroupById(roomId)?.let { group ->
                sessionGroup = group
                sendAnalytics(
                    event = SessionsInfoScreen.SessionsInfoScreenShown(
                        sessionName = group.title,
                        sessionId = group.id
                    )
                )

                // Only the first list the flow emits is checked. An empty flow leaves isMember
                // unchanged.
                mentorsSessionsRepo.getMyZenneNia()
                    .firstOrNull()
                    ?.forEach {
                        if (it.roomId == roomId) {
                            isMember = true
                        }
                    }

                // Example: if the user's sessions have room ids "a" and "b" and roomId is "b",
                // this emits SessionObject(group, true).
                emit(JaldaZaViewModel.JaldaZaState.SessionObject(group, isMember))
            } ?: emit(JaldaZaViewModel.JaldaZaState.Error(IOException()))
        }
    }

    /**
     * The parameter shadows the constructor's roomId, so every call below uses the argument.
     */
    override fun markParticipation(roomId: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            emit(JaldaZaViewModel.JaldaZaState.Error(throwable))
        }) {
            sessionGroup?.let {
                sendAnalytics(
                    event = SessionsInfoScreen.ClickJoinGroup(
                        sessionName = it.title,
                        sessionId = it.id
                    )
                )
            }

            // If markParticipationSync throws, Load(false) is never emitted; the handler emits
            // Error instead.
            emit(JaldaZaViewModel.JaldaZaState.Load(true))
            val markedSuccess = chatRepo.markParticipationSync(roomId)
            emit(JaldaZaViewModel.JaldaZaState.Load(false))
            if (markedSuccess) {
                isMember = true
                // A room missing from the store is skipped, but Success is still emitted.
                val room = storeManager.getChatRoomById(roomId)
                if (room != null) {
                    room.isParticipant = true
                    storeManager.joinGroupChatRoom(room)
                }
                // Called with forceRefresh = true before Success; the returned value is not read
                // here.
                mentorsSessionsRepo.getMyZenneNia(forceRefresh = true)
                emit(JaldaZaViewModel.JaldaZaState.Success)
            } else {
                emit(JaldaZaViewModel.JaldaZaState.Error(IOException("")))

            }
        }
    }

    /**
     * The repository is called with the arguments 0 and 5. A null users list gives an empty list,
     * and null entries are dropped, so [u1, null] becomes [u1]. Exceptions propagate to the
     * caller's handler.
     */
    suspend fun getUsers() {
        val users = usersRepo.getMembersInRoom(roomId, 0, 5).users
        emit(JaldaZaViewModel.JaldaZaState.UsersInRoom(users?.filterNotNull().orEmpty()))
    }


    override fun onLeaveGroupMenuClicked() {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            emit(JaldaZaViewModel.JaldaZaState.Error(throwable))
        }) {
            // Does nothing when the group was never loaded.
            sessionGroup?.let { group ->
                sendAnalytics(
                    SessionsInfoScreen.ClickLeaveGroupMenu(
                        sessionName = group.title,
                        sessionId = group.id
                    )
                )

                // Leaves the group's own roomId, not the constructor's roomId.
                if (chatRepo.leaveChatGroup(group.roomId)) {
                    isMember = false
                    emit(JaldaZaViewModel.JaldaZaState.LeaveSuccess)
                } else {
                    emit(JaldaZaViewModel.JaldaZaState.Error(IOException()))
                }
            }
        }
    }

    override val maxAmountParticipation: Int get() {
        return maxParticipation
    }

    /**
     * Emits on the navigation flow, not the state flow.
     */
    override fun onClickOpenLiveSession() {
        sessionGroup?.let {
            sendAnalytics(
                event = SessionsInfoScreen.ClickJoinLiveSession(
                    sessionName = it.title,
                    sessionId = it.id
                )
            )
            emit(
                JaldaZaViewModel.SessionNavigation.NavigateToLiveSession(
                    url = it.url
                )
            )
        } ?: emit(JaldaZaViewModel.SessionNavigation.Error)
    }

    override fun onClickViewGroup() {
        sessionGroup?.let {
            sendAnalytics(
                event = SessionsInfoScreen.ClickEnterGroup(
                    sessionName = it.title,
                    sessionId = it.id
                )
            )
            emit(
                JaldaZaViewModel.SessionNavigation.NavigateToChat(
                    roomId = it.roomId
                )
            )
        } ?: emit(JaldaZaViewModel.SessionNavigation.Error)
    }

    override fun onMenuClick() {
        sessionGroup?.let {
            sendAnalytics(
                event = SessionsInfoScreen.ClickOverflowMenu(
                    sessionName = it.title,
                    sessionId = it.id
                )
            )
        }
    }

    override fun onMenuAddToCalendarClick() {
        sessionGroup?.let {
            sendAnalytics(
                event = SessionsInfoScreen.ClickMenuAddToCalendar(
                    sessionName = it.title,
                    sessionId = it.id
                )
            )
            // time is the start in epoch millis, and duration holds the end instant's millis.
            // Example: date at 1,000,000 ms with lengthInMinutes 30 gives 1,000,000 + 1,800,000 =
            // 2,800,000.
            emit(
                JaldaZaViewModel.SessionNavigation.NavigateToCalendar(
                    time = it.date.time,
                    duration = DateTime(it.date)
                        .plusMinutes(it.lengthInMinutes)
                        .millis,
                    title = it.title,
                    url = it.url
                )
            )
        } ?: emit(JaldaZaViewModel.SessionNavigation.Error)

    }

    /**
     * Same navigation payload as onMenuAddToCalendarClick; only the analytics event differs.
     */
    override fun onButtonAddToCalendarClick() {
        sessionGroup?.let {
            sendAnalytics(
                event = SessionsInfoScreen.ClickAddToCalendar(
                    sessionName = it.title,
                    sessionId = it.id
                )
            )
            emit(
                JaldaZaViewModel.SessionNavigation.NavigateToCalendar(
                    time = it.date.time,
                    duration = DateTime(it.date)
                        .plusMinutes(it.lengthInMinutes)
                        .millis,
                    title = it.title,
                    url = it.url
                )
            )
        } ?: emit(JaldaZaViewModel.SessionNavigation.Error)
    }

    /**
     * Only sends analytics and emits nothing.
     */
    override fun onDismissDialog() {
        sessionGroup?.let {
            sendAnalytics(
                event = SessionsInfoScreen.ClickDismissAddToCalendar(
                    sessionName = it.title,
                    sessionId = it.id
                )
            )
        }
    }

    /**
     * tryEmit never suspends, and the unbounded extra buffer lets it accept every state, even
     * while a collector lags.
     */
    private fun emit(jaldaZaState: JaldaZaViewModel.JaldaZaState) {
        _jaldaZaState.tryEmit(jaldaZaState)
    }

    /**
     * This overload is chosen by argument type and feeds the navigation flow.
     */
    private fun emit(sessionNavigation: JaldaZaViewModel.SessionNavigation) {
        _jaldaZaNavigation.tryEmit(sessionNavigation)
    }

    private fun sendAnalytics(event: SessionsInfoScreen) {
        analyticsManager.sendAnalyticsEvent(event)
    }
}
