/*
 * Decides how many onboarding steps to show, adding one step when the onboarding data carries an
 * evaluation survey of type BRALADOR or WEB.
 */
package com.bralador.bralador.utils

import parcel2.SourceType as EvaluationSurveyType
import com.bralador.bralador.network.response.OnBoardingDataResponse

const val ON_BOARDING_MAX_STEPS_WITHOUT_SURVEY = 3
const val ON_BOARDING_MAX_STEPS_WITH_SURVEY = 4

fun hasSurvey(onBoardingData: OnBoardingDataResponse?): Boolean {
    // Any null along this chain, or any other survey type, counts as no survey.
    return onBoardingData?.evaluationSurveyInfo?.evaluationSurvey?.let {
        (it.type == EvaluationSurveyType.BRALADOR || it.type == EvaluationSurveyType.WEB)
    } ?: false
}

fun getOnBoardingAmountSteps(onBoardingData: OnBoardingDataResponse?): Int {
    return if (hasSurvey(onBoardingData))
        ON_BOARDING_MAX_STEPS_WITH_SURVEY
    else
        ON_BOARDING_MAX_STEPS_WITHOUT_SURVEY
}
