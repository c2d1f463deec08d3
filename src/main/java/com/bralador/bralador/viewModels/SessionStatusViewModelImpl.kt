/*
 * Reports whether a session group is live and what the screen should do about it, through a
 * replaying shared flow of states. The first state is computed at construction, and it is
 * recomputed whenever an update for the same room arrives. A join click sends an analytics event
 * chosen by origin, emits the session URL as a join state, then falls back to the initial state.
 */
package com.bralador.bralador.viewModels

import com.bralador.bralador.viewModels.SessionStatusViewModel.SessionState
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.GroupChat
import com.bralador.bralador.managers.analytics.base.v2.events.ThreadChat
import com.bralador.bralador.network.response.SessionGroup
import com.bralador.bralador.utils.isSessionLiveNow
import com.bralador.bralador.utils.whenSessionStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class SessionStatusViewModelImpl(
    private val isFromThread: Boolean,
    private var sessionGroup: SessionGroup,
    private val isMember: Boolean,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel(), SessionStatusViewModel {
    /**
     * Replay of 1 means a collector that subscribes late still receives the most recent state.
     */
    private val _flowSessionState = MutableSharedFlow<SessionState>(1)
    override val flowSessionState: SharedFlow<SessionState> = _flowSessionState.asSharedFlow()

    init {
        updateUi()
    }

    private fun updateUi() {
        // Live means the start date plus the session length covers the current time; otherwise the
        // state carries the result of whenSessionStart.
        if (isSessionLiveNow(DateTime(sessionGroup.date), sessionGroup.lengthInMinutes)) {
            emit(SessionState.Now(isMember))
        } else {
            emit(SessionState.NotNow(whenSessionStart(DateTime(sessionGroup.date)), isMember))
        }
    }

    override fun update(sessionGroup: SessionGroup) {
        // Updates for any other room are ignored, so this instance stays bound to the room it was
        // created for.
        if (this.sessionGroup.roomId != sessionGroup.roomId) return
        this.sessionGroup = sessionGroup
        updateUi()
    }

    override fun joinSessionClicked() {
        viewModelScope.launch {
            // Thread and group chat screens report the same click under different event types.
            if (isFromThread) {
                analyticsManager.sendAnalyticsEvent(
                    ThreadChat.ThreadChatJoinSessionClicked(
                        sessionGroup.roomId,
                        sessionGroup.title,
                        isMember,
                    )
                )
            } else {
                analyticsManager.sendAnalyticsEvent(
                    GroupChat.GroupChatJoinSessionClicked(
                        sessionGroup.roomId,
                        sessionGroup.title,
                        isMember,
                    )
                )
            }

            // Because the flow replays its latest value, the later reset keeps a new collector
            // from receiving this join again.
            emit(SessionState.JoinSession(sessionGroup.url))

            // Reset to the initial state shortly after the join event was emitted
            delay(30)
            emit(SessionState.Init)
        }
    }

    private fun emit(state: SessionState) {
        // tryEmit does not suspend, so emit works from init and from non-coroutine callers.
        _flowSessionState.tryEmit(state)
    }
}
