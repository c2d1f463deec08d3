/*
 * Exposes the user's mentored sessions as UI items and turns clicks into analytics events and
 * navigation targets. On construction it starts a load through the sessions repo in
 * viewModelScope. The repo's flow then feeds myZenneNiaUiItems, where each emitted list is mapped
 * together with a config check that decides whether a join button comes last or is left out. Each
 * click lambda sends an analytics event first, then posts a target on generalNavigation for the
 * screen to act on.
 */
package com.bralador.bralador.ui.aggregated_architecture.mentored_session.my.all

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.MySessionsFullScreen
import com.bralador.bralador.navigation.GeneralNavigationTarget
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.live.sessions.MentorsSessionsRepo
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.util.ZenneNiaUiItem
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.util.ZenneNiaUiMapper
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.util.ZenneNiaUiMapper.JoinButtonPosition
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.utils.getLogTag
import androidx.lifecycle.switchMap
import com.bralador.bralador.viewModels.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class MyAllMentoredSessionViewModelImpl(
    private val sessionsRepo: MentorsSessionsRepo,
    internal val mapper: ZenneNiaUiMapper,
    private val analyticsManager: AnalyticsManager,
    internal val logger: Logger,
    internal val configRepo: ConfigRepo,
) : BaseViewModel(), MyAllMentoredSessionViewModel {

    /** ++++++++++++++++++++++++++++++++ live data ++++++++++++++++++++++++++++++++++++++++++++++++ **/

    override val generalNavigation: SingleLiveEvent<GeneralNavigationTarget> = SingleLiveEvent()

    /**
     * switchMap restarts the inner liveData block for every list the repo flow emits, so the
     * join-button config is read again each time; a null list is mapped the same way as an empty
     * one.
     */
    override val myZenneNiaUiItems: LiveData<List<ZenneNiaUiItem>> =
        sessionsRepo.getMyZenneNia().asLiveData()
            .switchMap { mySessions ->
                liveData {
                    try {
                        val canJoinZenneNia = configRepo.canJoinZenneNia()
                        // Only the config decides the join button: true places it LAST after the
                        // mapped sessions, and false gives NONE.
                        val joinPosition = if (canJoinZenneNia) {
                            JoinButtonPosition.LAST
                        } else {
                            JoinButtonPosition.NONE
                        }
                        emit(mapper.toMyZenneNiaUiItems(mySessions.orEmpty(), joinPosition))
                    } catch (tr: Throwable) {
                        // Cancellation must propagate so the coroutine can stop; catching it here
                        // would log a false failure and emit an empty list.
                        if (tr is CancellationException) throw tr
                        logger.e(getLogTag(), "Failed to get my mentored sessions", tr)
                        // Any other failure still emits, as an empty list, so observers get a
                        // value instead of none.
                        emit(listOf())
                    }
                }
            }

    /** ++++++++++++++++++++++++ functional ++++++++++++++++++++++++++++++++++++++++++++++++++ **/

    override val onClickJoinSession: () -> Unit = {
        analyticsManager.sendAnalyticsEvent(MySessionsFullScreen.ClickJoinSession)
        generalNavigation.value = GeneralNavigationTarget.JoinZenneNiaScreen
    }

    /**
     * Only the id and the clicked view go into the target; the view is passed on as
     * clickedTransitionView.
     */
    override val onClickSession: (sessionId: String, sessionTitle: String, clickedView: View) -> Unit =
        { sessionId, _, clickedView ->
            analyticsManager.sendAnalyticsEvent(MySessionsFullScreen.ClickSession)

            generalNavigation.value =
                GeneralNavigationTarget.MentoredSessionInfoScreen(
                    sessionId = sessionId,
                    clickedTransitionView = clickedView
                )
        }

    /** ++++++++++++++++++++++++ internal ++++++++++++++++++++++++++++++++++++++++++++++++++ **/

    init {
        // Errors thrown by the load call are logged by this handler instead of crashing the app.
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            logger.e(getLogTag(), "Failed to get mentor sessions ", e)
        }) {
            // This only starts the load. Results reach the screen through myZenneNia, not
            // through a return value.
            sessionsRepo.getMyZenneNia(false)
        }
    }
}
