/*
 * Pairs an id with a list of option ids under Gson keys.
 */
package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

data class QuestionnaireAnswerRequest(
    @SerializedName("id") val id: String,
    @SerializedName("optionIds") val optionIds: List<String>,
)
