/*
 * Holds the goals checkup content from the server: the answer options, heading text, the user's
 * selected goal, and an optional goal and optional sub-options keyed by option id.
 */
package com.bralador.bralador.managers.server.user_journey.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson fills title from the JSON key subtitle, and Parcelize lets the object travel in a Bundle.
 */
@Parcelize
data class DisplayOptions(
    @SerializedName("questionerOptions")
    val questionerOptions: List<QuestionerOption>,
    @SerializedName("subtitle")
    val title: String,
    @SerializedName("userGoal")
    val userGoal: SelectedGoal,
    @SerializedName("goal")
    val goal: Goal?,
    @SerializedName("subOptionsByOptionId")
    val subOptionsByOptionId: Map<String, SubOptions>?,
) : Parcelable
