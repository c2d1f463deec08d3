/*
 * Goals state after a successful save, holding the deep link plus optional survey and Typeform
 * screen data.
 */
package app.goals2

import app.deeplink.BaseParcelable
import com.bralador.bralador.network.response.TypeformScreenData
import survey.model.EvaluationSurveyDto

data class GoalsSaveSuccess(
    val isHasSurvey: Boolean,
    val deepLink: BaseParcelable,
    val survey: EvaluationSurveyDto?,
    val typeformScreenData: TypeformScreenData?
) : GoalsState()
