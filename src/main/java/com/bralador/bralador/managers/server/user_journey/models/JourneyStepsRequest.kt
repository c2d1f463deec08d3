/*
 * Request body that submits journey steps, optionally for a life challenge, with flags for joining
 * rooms.
 */
package com.bralador.bralador.managers.server.user_journey.models

import com.google.gson.annotations.SerializedName

/**
 * Only steps is required; the other fields default to null or false.
 */
data class JourneyStepsRequest(
    @SerializedName("lifeChallengeId")
    val lifeChallengeId: String? = null,
    @SerializedName("steps")
    val steps: List<JourneyStep>,
    @SerializedName("joinCorrespondingRoom")
    val joinCorrespondingRoom: Boolean = false,
    @SerializedName("joinMentoredSessionRooms")
    val joinMentoredSessionRooms: Boolean = false,
    @SerializedName("joinRoomId")
    val joinRoomId: String? = null,
)
