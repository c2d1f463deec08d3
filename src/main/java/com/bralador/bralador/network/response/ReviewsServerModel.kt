/*
 * Wraps one user's reviews from the server, tagged with the kind of review.
 */
package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

data class ReviewsServerModel(
    @SerializedName("type")
    val type: Type,
    @SerializedName("reviewedUserId")
    val reviewedUserId: String,
    @SerializedName("reviews")
    val reviews: List<Review>
) {
    /**
     * Gson matches these constants by their SerializedName strings.
     */
    enum class Type {
        @SerializedName("HELPER_REVIEW")
        HELPER_REVIEW,
        @SerializedName("MENTOR_REVIEW")
        MENTOR_REVIEW
    }
}
