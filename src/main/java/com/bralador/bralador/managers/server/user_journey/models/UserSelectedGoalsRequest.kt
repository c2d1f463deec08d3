/*
 * Request body that lists the selected goal IDs under the key goalIds.
 */
package com.bralador.bralador.managers.server.user_journey.models

import com.google.gson.annotations.SerializedName

data class UserSelectedGoalsRequest(
    @SerializedName("goalIds") private val goalIds: List<String>
)
