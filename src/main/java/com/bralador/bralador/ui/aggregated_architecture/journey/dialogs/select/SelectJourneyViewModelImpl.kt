/*
 * Loads the user's journeys and the life challenge summaries, then matches them to build the list
 * shown for picking a journey. In init, both requests run at the same time. Once both finish, each
 * journey is paired with the summary whose id equals its lifeChallengeId, and the resulting list
 * is posted to journeysLiveData. A click looks up the same two cached lists to build the
 * JourneySelected navigation action, and analytics events mark the screen view and each tap.
 */
package com.bralador.bralador.ui.aggregated_architecture.journey.dialogs.select

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem
import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsResponse
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.repositories.UserJourneyRepo
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.viewModels.BaseViewModel
import com.bralador.bralador.viewModels.CalvaTorViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SelectJourneyViewModelImpl(
    private val lifeChallengeRepo: LifeChallengeRepo,
    private val userJourneyRepo: UserJourneyRepo,
    private var analyticsManager: AnalyticsManager,
    private val logger: Logger
) : BaseViewModel(), SelectJourneyViewModel {
    private val logTag = "SelectJourneyViewModelImpl"

    override val journeysLiveData: MutableLiveData<List<SelectJourneyAdapter.UpdateJourneyItem>> = MutableLiveData()
    override val navigation: SingleLiveEvent<SelectJourneyViewModel.NavigationAction> = SingleLiveEvent()

    /**
     * Stays null until the summaries arrive; onJourneyClick returns early while it is null.
     */
    private var challengesSummaries: List<LifeChallengeItem>? = null
    private lateinit var myJourneys: List<JourneyStepsResponse>

    init {
        // An exception from either fetch only gets logged here, so journeysLiveData is never set.
        val errorHandler = CoroutineExceptionHandler { _, exception ->
            logger.e(logTag, "Failed to retrieve life challenge or my User Journeys", exception)
        }

        viewModelScope.launch(errorHandler) {
            // Both requests start before either is awaited, so neither waits on the other.
            val asyncSummaries = async { lifeChallengeRepo.getLifeChallengeSummaries() }
            val asyncMyJourneys = async { userJourneyRepo.getMyUserJourneys() }

            challengesSummaries = asyncSummaries.await()
            myJourneys = asyncMyJourneys.await()

            // A journey whose lifeChallengeId matches no summary still gets a row, but with an
            // empty id, cover URL and title.
            journeysLiveData.value = myJourneys.map { journeyResponse ->
                val item = challengesSummaries?.find { it.id == journeyResponse.lifeChallengeId }
                SelectJourneyAdapter.UpdateJourneyItem(item?.id.orEmpty(), item?.coverImageUrl.orEmpty(), item?.title.orEmpty())
            }
        }

        // Runs right after launch without waiting for the data.
        analyticsManager.sendAnalyticsEvent(AnalyticsEventType.GoalsCheckup.ViewSelectCommunityScreen("edit_timeline"))
    }

    override fun onCloseClick() {
        navigation.value = SelectJourneyViewModel.NavigationAction.Exit
    }

    override fun onJourneyClick(lifeChallengeId: String) {
        analyticsManager.sendAnalyticsEvent(AnalyticsEventType.GoalsCheckup.TapCommunityFromSelectScreen("edit_timeline"))

        // Clicks are ignored when summaries have not loaded or no summary has this id.
        val item = challengesSummaries?.find { it.id == lifeChallengeId } ?: return
        val journeyResponse = myJourneys.find { it.lifeChallengeId == item.id }
        val journeyItem = CalvaTorViewModel.UserJourneyItem(journeyResponse!!.id!!, journeyResponse.steps ?: arrayListOf())
        navigation.value = SelectJourneyViewModel.NavigationAction.JourneySelected(item, journeyItem)
    }
}
