package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

/**
 * mentorReviews is Parcelable on its own, but this response type is not.
 */
data class MentoredSessionInfoResponse(
        @SerializedName("title")
        val title: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("promotedThreads")
        val promotedThreads: PromotedThreads,
        @SerializedName("mentorReviews")
        val mentorReviews: MentoredReview
)
