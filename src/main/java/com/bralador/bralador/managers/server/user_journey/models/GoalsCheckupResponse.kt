/*
 * Server reply saying whether the goals checkup should show, and the optional content to show.
 */
package com.bralador.bralador.managers.server.user_journey.models

import com.google.gson.annotations.SerializedName

data class GoalsCheckupResponse(
    @SerializedName("displayOptions")
    val displayOptions: DisplayOptions?,
    @SerializedName("shouldDisplay")
    val shouldDisplay: Boolean = false,
)
