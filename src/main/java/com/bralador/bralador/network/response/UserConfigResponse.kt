package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Body of /api/clientConfig/userBasedConfig. flags and ratingTags are always sent; the rest may be
 * absent. defaultScreen is a deep link opened when the app starts without one of its own.
 */
@Parcelize
data class UserConfigResponse(
    @SerializedName("flags") val flags: UserConfigFlags,
    @SerializedName("ratingTags") val ratingTags: RatingTags,
    @SerializedName("homeData") val homeData: HomeData?,
    @SerializedName("techSupport") val techSupport: TechSupport?,
    @SerializedName("tosUrl") val tosUrl: String?,
    @SerializedName("privacyUrl") val privacyUrl: String?,
    @SerializedName("defaultScreen") val defaultScreen: String?,
    @SerializedName("communityWatchlist") val communityWatchlist: CommunityWatchlist?,
    @SerializedName("texts") val texts: Texts?
) : Parcelable
