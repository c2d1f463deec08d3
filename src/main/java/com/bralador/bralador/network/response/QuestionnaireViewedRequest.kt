package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

/** Body of /api/AppQuestionnaire/view: the questionnaire that was shown. */
data class QuestionnaireViewedRequest(
    @field:SerializedName("questionnaireId") val questionnaireId: String
)
