package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Rooms offered during onboarding.
 */
@Parcelize
data class OnBoardingCommunitiesResponse(
    @SerializedName("rooms")
    val rooms: List<FeedCategoryItem>
) : Parcelable
