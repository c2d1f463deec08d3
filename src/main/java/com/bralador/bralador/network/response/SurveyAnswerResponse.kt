package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

/** Answer of a survey submission: the follow-up questionnaire, if any. */
data class SurveyAnswerResponse(
    @SerializedName("data") val data: AppQuestionnaireResponse?
)
