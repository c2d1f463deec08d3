/*
 * Response body whose goals array Gson maps into a list of SelectedGoal entries.
 */
package com.bralador.bralador.managers.server.user_journey.models

import com.google.gson.annotations.SerializedName

data class UserSelectedGoalsResponse(
    @SerializedName("goals") val goals: List<SelectedGoal>
)
