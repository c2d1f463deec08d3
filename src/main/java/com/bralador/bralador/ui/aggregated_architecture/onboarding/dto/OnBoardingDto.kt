/*
 * Gathers the onboarding result: challenge, community, chosen goals, landing screen and optional
 * survey data. Every field has a default, so callers set only the fields that apply.
 */
package com.bralador.bralador.ui.aggregated_architecture.onboarding.dto

import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.managers.server.user_journey.models.Goal
import com.bralador.bralador.network.response.TypeformScreenData
import com.bralador.bralador.ui.aggregated_architecture.survey.dto.EvaluationSurveyDto
import com.bralador.bralador.utils.deeplink.DeepLinkUtils

data class OnBoardingDto(
    val challenge: String? = null,
    val communityId: String? = null,
    val chosenItems: List<Goal>? = null,
    val landingScreen: String? = null,
    val isHasSurvey: Boolean = false,
    val deepLink: DeepLinkUtils.DeepLink = DeepLinkUtils.DeepLink.MainScreen(
        MainNavActivity.MainTab.HOME
    ),
    val evaluationSurvey: EvaluationSurveyDto? = null,
    val typeformScreenData: TypeformScreenData? = null
)
