/*
 * Effect that carries the post-survey questionnaire response for the screen to show.
 */
package app.survey

import com.bralador.bralador.network.response.AppQuestionnaireResponse

data class ShowPostSurvey(val postSurveyData: AppQuestionnaireResponse) : SurveyEffect()
