/*
 * Declares the onboarding view model: a state flow that reports whether the onboarding data
 * loaded, plus getters that read from that loaded data.
 */
package com.bralador.bralador.ui.aggregated_architecture.onboarding

import com.bralador.bralador.network.response.TypeformScreenData
import com.bralador.bralador.ui.aggregated_architecture.survey.dto.EvaluationSurveyDto
import com.bralador.bralador.utils.deeplink.DeepLinkUtils

import kotlinx.coroutines.flow.StateFlow

interface OnBoardingMainViewModel {

    val onBoardingFlow: StateFlow<OnBoardingMainState>

    /**
     * None of the three states carries data. After Success, callers read the details through the
     * getters below.
     */
    sealed class OnBoardingMainState {

        object Error : OnBoardingMainState()
        object Success : OnBoardingMainState()
        object Init : OnBoardingMainState()
    }

    fun requestOnBoardingData()

    fun getOnBoardingAmountSteps(): Int

    fun isHasSurvey(): Boolean

    fun getLanding(): String?

    fun getDeepLink(): DeepLinkUtils.DeepLink

    fun getEvaluationSurvey(): EvaluationSurveyDto?

    fun getTypeformScreen(): TypeformScreenData?
}
