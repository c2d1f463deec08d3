package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import parcel2.UserRole

/**
 * Only status is non-null; UserRole must be a type Parcelize can write.
 */
@Parcelize
data class BasicLoyaltyInfo(
    @SerializedName("progress") val progress: LoyaltyProgress?,
    @SerializedName("status") val status: UserRole,
    @SerializedName("trainingUrl") val trainingUrl: String?,
    @SerializedName("video") val video: VideoData?
) : Parcelable
