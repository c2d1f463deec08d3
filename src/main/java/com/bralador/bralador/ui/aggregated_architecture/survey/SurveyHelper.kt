/*
 * Holds the bundle keys for the survey screens and two helpers. One flattens an
 * EvaluationSurveyInfo into the parcelable EvaluationSurveyDto. The other packs the onboarding
 * flag, the Typeform screen data and that DTO into one Bundle for a survey destination.
 */
package com.bralador.bralador.ui.aggregated_architecture.survey

import android.os.Bundle
import androidx.core.os.bundleOf
import com.bralador.bralador.network.response.EvaluationSurveyInfo
import com.bralador.bralador.network.response.TypeformScreenData
import com.bralador.bralador.ui.aggregated_architecture.survey.dto.EvaluationSurveyDto

const val SURVEY_WHERE_ARE_FROM_KEY = "_survey_where_are_from_"
const val TYPEFORM_SCREEN_DATA = "_typeform_screen_data_"
const val KEY_NEXT_FLOW = "_key_next_flow_"
const val KEY_EVALUATION_SURVEY = "_key_evaluation_survey_"

const val WEB_SURVEY_CLOSE_DELAY_MS = 2500L

/**
 * Type, survey and webSurvey come from evaluationSurvey; landeNia comes from landeNiaScreen on
 * the outer object.
 */
fun EvaluationSurveyInfo.toDto(): EvaluationSurveyDto {
    return EvaluationSurveyDto(
        type = this.evaluationSurvey.type,
        landeNia = this.landeNiaScreen,
        survey = this.evaluationSurvey.survey,
        webSurvey = this.evaluationSurvey.webSurvey,
    )
}

/**
 * bundleOf accepts the DTO because it is Parcelable. A null typeformScreen is stored as a null
 * value under its key rather than being left out.
 */
fun createSurveyBundle(
    isOnBoarding: Boolean,
    typeformScreen: TypeformScreenData?,
    evaluationSurvey: EvaluationSurveyDto
): Bundle {
    return bundleOf(
        SURVEY_WHERE_ARE_FROM_KEY to isOnBoarding,
        TYPEFORM_SCREEN_DATA to typeformScreen,
        KEY_EVALUATION_SURVEY to evaluationSurvey,
    )
}
