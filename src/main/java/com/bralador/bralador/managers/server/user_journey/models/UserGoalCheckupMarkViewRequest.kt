/*
 * Request body that carries only a goal ID, under the key goalId.
 */
package com.bralador.bralador.managers.server.user_journey.models

import com.google.gson.annotations.SerializedName

data class UserGoalCheckupMarkViewRequest(
    @SerializedName("goalId") private val goalId: String
)
