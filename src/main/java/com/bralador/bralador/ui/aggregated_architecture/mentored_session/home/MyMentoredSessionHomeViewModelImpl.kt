/*
 * Backs the home section of the user's mentored sessions. The repository flow is mapped into UI
 * items for at most three sessions, with a join button position taken from config. Derived
 * LiveData hides the section when there are no items and shows a see-all button when more than
 * three sessions exist. Construction also calls the repository in viewModelScope. Each click sends
 * an analytics event and then posts a navigation target.
 */
package com.bralador.bralador.ui.aggregated_architecture.mentored_session.home

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.CommunityTabScreen
import com.bralador.bralador.navigation.GeneralNavigationTarget
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.live.sessions.MentorsSessionsRepo
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.util.ZenneNiaUiItem
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.util.ZenneNiaUiMapper
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.utils.getLogTag
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.bralador.bralador.viewModels.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class MyMentoredSessionHomeViewModelImpl(
    private val sessionsRepo: MentorsSessionsRepo,
    private val mapper: ZenneNiaUiMapper,
    private val analyticsManager: AnalyticsManager,
    private val logger: Logger,
    private val configRepo: ConfigRepo,
) : BaseViewModel(),
    MyMentoredSessionHomeViewModel {

    override val localNavigation = SingleLiveEvent<MyMentoredSessionHomeViewModel.NavigationTarget>()
    override val generalNavigation = SingleLiveEvent<GeneralNavigationTarget>()

    /**
     * Through switchMap, each new list from the repository starts a new liveData block, so only
     * the latest list is mapped.
     */
    override val myZenneNiaUiItems: LiveData<List<ZenneNiaUiItem>> =
        sessionsRepo.getMyZenneNia().asLiveData().switchMap {
            liveData {
                try {
                    // The join button position is LAST when config allows joining, otherwise NONE.
                    val joinBtnPosition = if (configRepo.canJoinZenneNia()) {
                        ZenneNiaUiMapper.JoinButtonPosition.LAST
                    } else {
                        ZenneNiaUiMapper.JoinButtonPosition.NONE
                    }

                    // A null list counts as empty, and only the first three sessions are mapped;
                    // for example, five sessions are cut to three.
                    emit(mapper.toMyZenneNiaUiItems(it.orEmpty().take(3), joinBtnPosition))
                } catch (t: Throwable) {
                    // Cancellation is rethrown so the coroutine can still be cancelled; any other
                    // failure is logged and yields an empty list, which also hides the root view.
                    if (t is CancellationException) throw t
                    logger.e(getLogTag(), "Failed to get my mentored sessions", t)
                    emit(listOf())
                }
            }
        }

    init {
        // Refreshes my mentored sessions; failures are only logged
        viewModelScope.launch(CoroutineExceptionHandler { _, t ->
            logger.e(getLogTag(), "Failed to get mentor sessions ", t)
        }) {
            // The return value is ignored here.
            sessionsRepo.getMyZenneNia(false)
        }
    }

    /**
     * Follows the mapped items, so an empty list, including the one emitted on failure, hides the
     * section.
     */
    override val rootViewVisibility: LiveData<Int> =
        myZenneNiaUiItems.map {
            if (it.isEmpty()) View.GONE else View.VISIBLE
        }

    /**
     * Reads the raw repository list rather than the mapped items, which are capped at three; for
     * example, four sessions show the button and three hide it.
     */
    override val seeAllBtnVisibility: LiveData<Int> =
        sessionsRepo.getMyZenneNia().asLiveData().map {
            if (it.orEmpty().size > 3)
                View.VISIBLE
            else
                View.GONE
        }

    override val onClickJoinSession: () -> Unit = {
        analyticsManager.sendAnalyticsEvent(CommunityTabScreen.ClickJoinMentorHome)
        generalNavigation.value = GeneralNavigationTarget.JoinZenneNiaScreen
    }

    override val onClickSession: (String, String, View) -> Unit =
        { sessionId, sessionTitle, clickedView ->
            analyticsManager.sendAnalyticsEvent(CommunityTabScreen.ClickMentorHome(sessionTitle))
            generalNavigation.value =
                GeneralNavigationTarget.MentoredSessionInfoScreen(sessionId, clickedView)
        }

    /**
     * Goes through localNavigation, while the join and session clicks use generalNavigation.
     */
    override fun onSeeAllClick() {
        analyticsManager.sendAnalyticsEvent(CommunityTabScreen.ClickSeeAllMentorsHome)
        localNavigation.value = MyMentoredSessionHomeViewModel.NavigationTarget.AllMyZenneNiaScreen
    }

}
