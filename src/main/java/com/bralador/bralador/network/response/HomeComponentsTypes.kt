/*
 * Lists the kinds of home screen component that can appear in HomeComponents.componentOrdering.
 * Each constant's Gson name matches its own name, and the alternate accepts the lowercase spelling
 * when reading JSON. So both "group_rooms" and "GROUP_ROOMS" become GROUP_ROOMS, while serializing
 * writes the uppercase form.
 */
package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

enum class HomeComponentsTypes {
    @SerializedName("USER_GOALS", alternate = ["user_goals"])
    USER_GOALS,
    @SerializedName("SOCIAL_FEED", alternate = ["social_feed"])
    SOCIAL_FEED,
    @SerializedName("COACHING_SESSIONS", alternate = ["coaching_sessions"])
    COACHING_SESSIONS,
    @SerializedName("HELPER_FEED", alternate = ["helper_feed"])
    HELPER_FEED,
    @SerializedName("BECOME_A_HELPER", alternate = ["become_a_helper"])
    BECOME_A_HELPER,
    @SerializedName("ANNOUNCEMENT", alternate = ["announcement"])
    ANNOUNCEMENT,
    @SerializedName("CONTENT_POSTS", alternate = ["content_posts"])
    CONTENT_POSTS,
    @SerializedName("RECOMMENDATIONS_BAR", alternate = ["recommendations_bar"])
    RECOMMENDATIONS_BAR,
    @SerializedName("GROUP_ROOMS", alternate = ["group_rooms"])
    GROUP_ROOMS,
    @SerializedName("COMMUNITY_EVENTS", alternate = ["community_events"])
    COMMUNITY_EVENTS,
    @SerializedName("ASK_FOR_ADVICE", alternate = ["ask_for_advice"])
    ASK_FOR_ADVICE,
    @SerializedName("SURVEY_REMINDER", alternate = ["survey_reminder"])
    SURVEY_REMINDER,
}
