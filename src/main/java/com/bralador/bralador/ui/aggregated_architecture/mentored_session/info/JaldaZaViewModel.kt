/*
 * Defines the interface a screen uses to talk to its view model. Results reach the screen only
 * through two SharedFlow streams, one of state updates and one of navigation events, because every
 * action method returns Unit. A screen must collect both flows and call the methods in response to
 * user input.
 */
package com.bralador.bralador.ui.aggregated_architecture.mentored_session.info

import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.response.SessionGroup
import kotlinx.coroutines.flow.SharedFlow

interface JaldaZaViewModel {
    val jaldaZaState: SharedFlow<JaldaZaState>
    val jaldaZaNavigation: SharedFlow<SessionNavigation>
    val isMember: Boolean
    val maxAmountParticipation : Int

    fun onMenuClick()
    fun onLeaveGroupMenuClicked()
    fun onDismissDialog()
    fun onMenuAddToCalendarClick()
    fun onClickOpenLiveSession()
    fun onClickViewGroup()
    fun onButtonAddToCalendarClick()
    /**
     * Takes a roomId of the same type that NavigateToChat carries.
     */
    fun markParticipation(roomId: String)

    /**
     * Each event carries everything its destination needs, such as the calendar entry's time,
     * duration, title and url.
     */
    sealed class SessionNavigation {
        object Error : SessionNavigation()
        data class NavigateToChat(val roomId: String) : SessionNavigation()
        data class NavigateToCalendar(
            val time: Long,
            val duration: Long,
            val title: String,
            val url: String,
        ) : SessionNavigation()
        data class NavigateToLiveSession(val url: String) : SessionNavigation()
    }

    sealed class JaldaZaState {
        /**
         * One type signals both the start and the end of loading through its flag.
         */
        data class Load(
            val isLoading: Boolean,
        ) : JaldaZaState()
        data class Error(
            val throwable: Throwable,
        ) : JaldaZaState()
        object Success : JaldaZaState()
        object LeaveSuccess : JaldaZaState()
        /**
         * Carries its own isMember value alongside the interface property.
         */
        data class SessionObject(
            val sessionGroup: SessionGroup,
            val isMember: Boolean,
        ) : JaldaZaState()

        data class UsersInRoom(
            val users: List<User>,
        ) : JaldaZaState()
    }
}
