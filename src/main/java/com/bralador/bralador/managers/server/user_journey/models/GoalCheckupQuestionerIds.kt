/*
 * Lists the fixed ids of goal checkup answers; Gson accepts the upper- or lower-case JSON form for
 * each constant and writes the upper-case value.
 */
package com.bralador.bralador.managers.server.user_journey.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the constant so it can be sent inside a Parcelable QuestionerOption.
 */
@Parcelize
enum class GoalCheckupQuestionerIds: Parcelable {
    @SerializedName(value = "CHAT_WITH_USER_WITH_GOALS", alternate = ["chat_with_user_with_goals"])
    CHAT_WITH_USER_WITH_GOALS,
    @SerializedName(value = "POSTS", alternate = ["posts"])
    POSTS,
    @SerializedName(value = "EXPLORE_COMMUNITIES", alternate = ["explore_communities"])
    EXPLORE_COMMUNITIES,
    @SerializedName(value = "COACH", alternate = ["coach"])
    COACH,
    @SerializedName(value = "ACHIEVED", alternate = ["achieved"])
    ACHIEVED,
}
