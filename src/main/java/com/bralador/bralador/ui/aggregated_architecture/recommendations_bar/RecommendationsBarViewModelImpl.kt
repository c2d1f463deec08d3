/*
 * Drives the home screen's recommendations bar: on creation it collects the repository's flow of
 * recommendation elements, publishes each list to uiData and reports the shown tile types, while
 * separately asking the repository for a refresh. Clicks arrive through onActionClick, which picks
 * a handler by the UI subtype: most tiles navigate by deep link, the survey reminder fetches a
 * survey first, and the introduction tile falls back to a fixed target. Navigation targets go out
 * through a SingleLiveEvent, while loading and error are flags the view observes. Every coroutine
 * runs in viewModelScope with its own exception handler that logs the failure.
 */
package com.bralador.bralador.ui.aggregated_architecture.recommendations_bar

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.HomeTabScreen
import com.bralador.bralador.network.response.Action
import com.bralador.bralador.repositories.HumanaRepo
import com.bralador.bralador.repositories.recommendations_bar.RecommendationElement
import com.bralador.bralador.repositories.recommendations_bar.RecommendationsBarRepo
import com.bralador.bralador.repositories.recommendations_bar.TileType
import com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.RecommendationBarAdapter.RecommendationBarUI
import com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.RecommendationBarAdapter.RecommendationBarUI.GenericUI
import com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.RecommendationBarAdapter.RecommendationBarUI.IntroductionUI
import com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.RecommendationBarAdapter.RecommendationBarUI.JoinCommunityUI
import com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.RecommendationBarAdapter.RecommendationBarUI.MyHelperUI
import com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.RecommendationBarAdapter.RecommendationBarUI.ReactToPostsUI
import com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.RecommendationBarAdapter.RecommendationBarUI.SurveyReminderUI
import com.bralador.bralador.ui.aggregated_architecture.survey.dto.HumanaSurveyDisplayOptions
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.utils.deeplink.DeepLinkUtils

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class RecommendationsBarViewModelImpl(
    private val recommendationsBarRepo: RecommendationsBarRepo,
    private val humanaRepo: HumanaRepo,
    private val deepLinkUtils: DeepLinkUtils,
    private val logger: Logger,
    private val analyticsManager: AnalyticsManager
) : ViewModel(), RecommendationsBarViewModel, RecommendationActionsInterface {

    private val logTag = RecommendationsBarViewModelImpl::class.java.simpleName

    override val uiData = MutableLiveData<List<RecommendationElement>>()
    /**
     * Starts false and is set true only by the handler in init; nothing here resets it.
     */
    override val error = MutableLiveData(false)
    override val loading = MutableLiveData(false)
    override val navigation = SingleLiveEvent<RecommendationsBarViewModel.NavigationTarget>()

    init {
        // Covers both the refresh and the collection, because the inner launch is a child of the
        // outer coroutine; a failure in either sets error and cancels the collection.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            logger.e(logTag, "error when call getRecommendationsBar", exception)
            error.value = true
        }

        viewModelScope.launch(exceptionHandler) {
            // Trigger a refresh while the shared flow is being collected
            launch {
                // Launched as a child so the collect below starts without waiting for this call to
                // return.
                recommendationsBarRepo.getRecommendationsBar()
            }
            recommendationsBarRepo.recommendationsBarFlow.collect {
                uiData.value = it
                // Sent on every emission, even a repeat of the same list, with types in list
                // order; a tile whose type is null is reported here as the text "null", unlike the
                // click event, which substitutes UNKNOWNS.
                analyticsManager.sendAnalyticsEvent(
                    HomeTabScreen.ShowRecommendationOnHomeScreen(
                        it.map { item ->
                            item.tile.type.toString()
                        }
                    )
                )
            }
        }
    }

    @SuppressLint("NullSafeMutableLiveData")
    private fun navigateToDeepLink(action: Action?) {
        // With no action or no deep link, or one that does not parse, nothing navigates, though the caller still sends the
        // click analytics.
        action?.deepLink?.let { deepLinkUtils.from(it) }?.let {
            navigation.value =
                RecommendationsBarViewModel.NavigationTarget.DeepLinkNavigate(it)
        }
    }

    private fun handleSurveyReminderClick(item: SurveyReminderUI) {
        // Set before the launch and cleared on each exit: survey found, survey missing, or
        // exception.
        loading.value = true
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            logger.e(logTag, "error when call getSurvey", exception)
            // On failure the error target replaces navigation; the click analytics may already
            // have gone out.
            navigation.value =
                RecommendationsBarViewModel.NavigationTarget.ErrorToNavigate(TileType.SURVEY_REMINDER)
            loading.value = false
        }

        viewModelScope.launch(exceptionHandler) {
            // Sent before the fetch, so a tap is recorded even when getSurvey fails.
            sendAnalyticsClickEvent(item.data)

            // Either a null result or null displayData leads to the error branch below.
            val survey = humanaRepo.getSurvey()?.displayData

            if (survey != null) {
                loading.value = false
                navigation.value =
                    RecommendationsBarViewModel.NavigationTarget.SurveyScreenNavigate(
                        HumanaSurveyDisplayOptions(
                            isFromOnBoard = false,
                            survey = survey.survey
                        )
                    )
            } else {
                loading.value = false
                navigation.value =
                    RecommendationsBarViewModel.NavigationTarget.ErrorToNavigate(TileType.SURVEY_REMINDER)
            }
        }
    }

    /**
     * Shared by four tile kinds; analytics is sent whether or not a navigation target was emitted.
     */
    private fun handleClickWithDeepLink(item: RecommendationBarUI) {
        navigateToDeepLink(item.element.action)
        sendAnalyticsClickEvent(item.element)
    }

    private fun handleIntroductionClick(item: IntroductionUI) {
        // Only the presence of a deep link is checked; if that link does not parse, nothing
        // navigates and the fixed intro target is not used either.
        if (item.data.action?.deepLink != null) {
            navigateToDeepLink(item.data.action)
        } else {
            navigation.value =
                RecommendationsBarViewModel.NavigationTarget.IntroTileClickNavigation
        }
        sendAnalyticsClickEvent(item.data)
    }

    private fun sendAnalyticsClickEvent(item: RecommendationElement) {
        // A null tile type is reported as UNKNOWNS.
        val analyticsType = item.tile.type?.toString() ?: TileType.UNKNOWNS.toString()
        analyticsManager.sendAnalyticsEvent(
            HomeTabScreen.TappedRecommendationItem(analyticsType)
        )
    }

    override fun onActionClick(item: RecommendationBarUI, position: Int) {
        logger.i(logTag, "onRecommendationItemClicked: type= ${item.type}")
        // Only the survey reminder path is asynchronous and toggles loading; the other handlers
        // emit their navigation synchronously.
        when (item) {
            is MyHelperUI,
            is ReactToPostsUI,
            is JoinCommunityUI,
            is GenericUI -> handleClickWithDeepLink(item)
            is SurveyReminderUI -> handleSurveyReminderClick(item)
            is IntroductionUI -> handleIntroductionClick(item)
        }
    }

    override fun onItemViewed(item: RecommendationElement) {
        logger.d(
            logTag,
            "reporting recommendation bar onItemViewed (only INTRODUCTION supported): " +
                "type= ${item.id}, item = $item"
        )
        // Failures are only logged; error and loading are left untouched.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            logger.e(logTag, "Failed to mark RecommendationBar item as viewed", exception)
        }
        viewModelScope.launch(exceptionHandler) {
            // Items of other types are logged above but never marked, so the launched coroutine
            // does nothing for them.
            if (item.tile.type == TileType.INTRODUCTION) {
                recommendationsBarRepo.markViewed(id = item.id)
            }
        }
    }
}
