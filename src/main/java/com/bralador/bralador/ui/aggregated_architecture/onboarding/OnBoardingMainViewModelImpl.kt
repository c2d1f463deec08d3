/*
 * Starts loading the onboarding configuration when the view model is built and reports the outcome
 * through a state flow. Later getter calls answer from the cached response. The load runs in the
 * view model scope, and a thrown exception or a null response both become Error. Until data
 * arrives, the getters return null or the home-tab deep link, so callers should wait for Success
 * before reading them.
 */
package com.bralador.bralador.ui.aggregated_architecture.onboarding

import androidx.lifecycle.viewModelScope

import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.network.response.OnBoardingDataResponse
import com.bralador.bralador.network.response.TypeformScreenData
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.ui.aggregated_architecture.survey.dto.EvaluationSurveyDto
import com.bralador.bralador.ui.aggregated_architecture.survey.toDto
import com.bralador.bralador.utils.getOnBoardingAmountSteps
import com.bralador.bralador.utils.hasSurvey
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.viewModels.BaseViewModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class OnBoardingMainViewModelImpl(
    private val configRepo: ConfigRepo,
    private val deepLinkUtils: DeepLinkUtils
) : OnBoardingMainViewModel, BaseViewModel() {

    private val _onBoardingFlow = MutableStateFlow<OnBoardingMainViewModel.OnBoardingMainState>(
        OnBoardingMainViewModel.OnBoardingMainState.Init)
    override val onBoardingFlow: StateFlow<OnBoardingMainViewModel.OnBoardingMainState> = _onBoardingFlow.asStateFlow()

    init {
        requestOnBoardingData()
    }

    private var onBoardingData: OnBoardingDataResponse? = null

    override fun requestOnBoardingData() {
        // The handler turns any exception from the repository call into the Error state. Each call
        // launches a new coroutine and does not cancel an earlier one.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            emit(OnBoardingMainViewModel.OnBoardingMainState.Error)
        }) {
            onBoardingData = configRepo.getOnBoardingData()
            // A null response counts as failure, so Success means the getters have data to read.
            if (onBoardingData != null) {
                emit(OnBoardingMainViewModel.OnBoardingMainState.Success)
            } else {
                emit(OnBoardingMainViewModel.OnBoardingMainState.Error)
            }
        }
    }

    private fun emit(data: OnBoardingMainViewModel.OnBoardingMainState) {
        // A StateFlow replaces its value, so tryEmit does not fail here. Emitting a state equal to
        // the current one is not delivered to collectors again.
        _onBoardingFlow.tryEmit(data)
    }

    override fun getOnBoardingAmountSteps(): Int {
        // The helper takes a nullable value, so this is callable before data loads.
        return com.bralador.bralador.utils.getOnBoardingAmountSteps(onBoardingData)
    }

    override fun isHasSurvey(): Boolean {
        return hasSurvey(onBoardingData)
    }

    override fun getLanding(): String? {
        return onBoardingData?.landingScreen
    }

    /**
     * Falls back to the home tab in four cases: there is no data, there is no landing screen, the
     * landing string maps to no deep link, or mapping it throws. For example, a null landingScreen
     * gives MainScreen(HOME).
     */
    override fun getDeepLink(): DeepLinkUtils.DeepLink {
        onBoardingData?.let {
            try {
                return if (it.landingScreen == null) {
                    DeepLinkUtils.DeepLink.MainScreen(MainNavActivity.MainTab.HOME)
                } else {
                    deepLinkUtils.from(it.landingScreen) ?: DeepLinkUtils.DeepLink.MainScreen(MainNavActivity.MainTab.HOME)
                }
            } catch (exception: Exception) {
                return DeepLinkUtils.DeepLink.MainScreen(MainNavActivity.MainTab.HOME)
            }
        }
        return DeepLinkUtils.DeepLink.MainScreen(MainNavActivity.MainTab.HOME)
    }

    override fun getEvaluationSurvey(): EvaluationSurveyDto? {
        return onBoardingData?.evaluationSurveyInfo?.toDto()
    }

    override fun getTypeformScreen(): TypeformScreenData? {
        return onBoardingData?.typeformScreen
    }
}
