/*
 * Request body that sends a goal checkup's completion state and achieved text. Gson serializes
 * each value, wrapped in OptionalField, under the key shown.
 */
package com.bralador.bralador.managers.server.user_journey.models

import com.bralador.bralador.managers.diimpls.gsonconverter.OptionalField

import com.google.gson.annotations.SerializedName

data class UserGoalCheckupAchievedRequest constructor(
    @SerializedName("completionState") private val completionState: OptionalField<String>,
    @SerializedName("achievedText") private val achievedText: OptionalField<String>
)
