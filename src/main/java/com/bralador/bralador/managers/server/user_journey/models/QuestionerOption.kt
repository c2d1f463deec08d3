/*
 * One selectable goal checkup answer: its enum id, label text and a color string, read by Gson and
 * Parcelable.
 */
package com.bralador.bralador.managers.server.user_journey.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestionerOption(
    @SerializedName("id")
    val id: GoalCheckupQuestionerIds,
    @SerializedName("text")
    val text: String,
    @SerializedName("color")
    val color: String,
) : Parcelable
