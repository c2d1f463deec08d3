package com.bralador.bralador.network.request

import com.bralador.bralador.managers.server.users.models.AboutMeAnswer
import com.google.gson.annotations.SerializedName

/**
 * All answers go in one body; the list may be empty.
 */
data class MyAnswerRequestBody(
    @SerializedName("aboutMeAnswers") val answers: List<AboutMeAnswer>
)
