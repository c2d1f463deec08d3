/*
 * Builds the UI list of live mentored sessions and handles taps on them. The repository's live
 * session groups drive a switchMap that keeps the first three, and each emission of the user's own
 * sessions rebuilds the items, marking those whose roomId matches. Layout state starts as Loading,
 * becomes Error when no sessions arrive, and becomes Success once items are built. A tap sets
 * Loading, validates the cached session, sends analytics, then emits local navigation.
 */
package com.bralador.bralador.ui.aggregated_architecture.mentored_session.livesession

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.HomeTabScreen
import com.bralador.bralador.navigation.GeneralNavigationTarget
import com.bralador.bralador.network.response.SessionGroup
import com.bralador.bralador.repositories.live.sessions.MentorsSessionsRepo
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.dto.InputData
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.livesession.LiveSessionsAdapter.LiveSessionUiItem
import com.bralador.bralador.utils.isSessionLiveNow
import com.bralador.bralador.utils.logTag
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.viewModels.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.joda.time.DateTime

private const val MAX_SESSION_TO_SHOW = 3

class LiveSessionViewModelImpl(
    private val sessionsRepo: MentorsSessionsRepo,
    private val logger: Logger,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel(), LiveSessionViewModel {
    /**
     * Overwritten with each built item's id, so it ends up holding the id of the last item in the
     * latest list.
     */
    private var sessionId: String? = null
    override val localNavigation = SingleLiveEvent<LiveSessionViewModel.NavigationTarget>()
    override val generalNavigation = SingleLiveEvent<GeneralNavigationTarget>()


    override val liveSessionUiItems: LiveData<List<LiveSessionUiItem>> =
        sessionsRepo.getAllLiveSessionsAsSessionGroup().switchMap { sessions ->
            if (sessions.isNullOrEmpty()) {
                // Error is set but the list is still built, so an empty input yields an empty UI
                // list and Success is never set for it.
                handleError(ErrorType.DATA())
            }
            // For example, five live groups produce items for only the first three.
            sessions.take(MAX_SESSION_TO_SHOW).generateUIList()
        }

    init {
        _layoutState.value = LayoutState.Loading
    }

    private fun List<SessionGroup>.generateUIList(): LiveData<List<LiveSessionUiItem>> {
        return sessionsRepo.getMyZenneNia()
            .asLiveData()
            .map { zenneNia ->
                this.map { liveSession ->
                    val isAssignedToMe = zenneNia?.firstOrNull { session ->
                        session.roomId == liveSession.roomId
                    } != null
                    // Because this is set per item, only non-empty lists switch the layout to
                    // Success.
                    _layoutState.value = LayoutState.Success
                    aggregateUiData(
                        isAssignedToMe = isAssignedToMe,
                        liveSession = liveSession
                    )
                }
            }
    }

    private fun aggregateUiData(
        isAssignedToMe: Boolean,
        liveSession: SessionGroup
    ) = LiveSessionUiItem(
        id = liveSession.roomId,
        title = liveSession.title,
        mentorName = liveSession.mentor.name,
        sessionDate = liveSession.date,
        imageUrl = liveSession.imageUrl,
        isLive = isSessionLiveNow(DateTime(liveSession.date), liveSession.lengthInMinutes),
    ).apply {
        sessionId = this.id
    }

    private fun handleError(data: ErrorType) {
        _layoutState.value = LayoutState.Error(data)
    }

    override fun onSessionClick(sessionId: String) {
        _layoutState.value = LayoutState.Loading
        // Any throw from validation or analytics is logged and sets Error, and the navigation
        // below is skipped.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            logger.e(logTag, "onSessionClick : ${throwable.localizedMessage}")
            _layoutState.value =
                LayoutState.Error(ErrorType.THROWABLE(throwable))
        }) {
            // Runs first, so a failed validation stops both the analytics event and the
            // navigation.
            sessionsRepo.validateSessionCached(sessionId)
            analyticsManager.sendAnalyticsEvent(HomeTabScreen.TappedLiveSessionItem)
            localNavigation.value = LiveSessionViewModel.NavigationTarget.LiveSessionInfoScreen(
                infoScreenInputData = InputData(sessionId = sessionId)
            )
            _layoutState.value = LayoutState.Success
        }
    }

}
