package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Contains sessions where the user is acting as a mentor.
 *
 * @property sessions List of [SessionGroup] entries.
 */
@Parcelize
data class MyZenneNiaResponse(
    @SerializedName("sessions")
    val sessions: List<SessionGroup>
) : Parcelable
