/*
 * Request body holding a goal's ID and the IDs of the selected questioner options. The list of
 * selected sub-question IDs may be null.
 */
package com.bralador.bralador.managers.server.user_journey.models

import com.google.gson.annotations.SerializedName

data class UserGoalCheckupAnswersRequest constructor(
    @SerializedName("goalId") private val goalId: String,
    @SerializedName("selectedQuestionerIds") private val selectedQuestionerIds: List<String>,
    @SerializedName("selectedSubQuestionIds") private val selectedSubQuestionIds: List<String>?
)
