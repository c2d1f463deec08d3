/*
 * Declares a view model contract that emits session state through a SharedFlow, takes SessionGroup
 * updates and join clicks, and lists four possible states.
 */
package com.bralador.bralador.viewModels

import com.bralador.bralador.network.response.SessionGroup
import com.bralador.bralador.utils.SessionTime
import kotlinx.coroutines.flow.SharedFlow

interface SessionStatusViewModel {
    val flowSessionState: SharedFlow<SessionState>
    fun joinSessionClicked()

    fun update(sessionGroup: SessionGroup)

    sealed class SessionState {
        object Init : SessionState()
        // NotNow pairs a SessionTime with an Int and records membership.
        data class NotNow(
                val period: Pair<SessionTime, Int>,
                val isMember: Boolean,
        ) : SessionState()

        data class JoinSession(val url: String) : SessionState()
        data class Now(val isMember: Boolean) : SessionState()
    }
}
