/*
 * Request body holding only the list of journey steps to send.
 */
package com.bralador.bralador.managers.server.user_journey.models

import com.google.gson.annotations.SerializedName

data class JourneyStepsUpdateRequest(
    @SerializedName("steps")
    val steps: List<JourneyStep>
)
