package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Popup shown once a user is enrolled as a helper trainee.
 */
@Parcelize
data class TraineeEnrollAcknowledge(
    @SerializedName("title") val title: String?,
    @SerializedName("body") val body: String?,
    @SerializedName("primaryAction") val primaryAction: Action,
    @SerializedName("secondaryAction") val secondaryAction: Action?,
    @SerializedName("video") val video: VideoData?
) : Parcelable
