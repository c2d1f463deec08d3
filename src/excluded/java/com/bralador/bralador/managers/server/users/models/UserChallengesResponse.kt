package com.bralador.bralador.managers.server.users.models

import com.google.gson.annotations.SerializedName

/**
 * All three parts are nullable; callers must handle any of them missing.
 */
data class UserChallengesResponse(
    @SerializedName("practice")
    val practice: Practice?,
    @SerializedName("program")
    val program: Program?,
    @SerializedName("progress")
    val progress: Progress?
)
