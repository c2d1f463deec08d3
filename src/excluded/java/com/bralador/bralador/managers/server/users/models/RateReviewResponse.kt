package com.bralador.bralador.managers.server.users.models

import android.os.Parcel
import android.os.Parcelable

data class RateReviewResponse(
    val type: ReviewType,
    val review: UserReview,
    val reviewedUserId: String
) : Parcelable {
    /**
     * UserReview is written inline with no null marker, so review must be non-null. Its data sits
     * between type and reviewedUserId, so keep this order.
     */
    constructor(parcel: Parcel) : this(
        ReviewType.valueOf(parcel.readString()!!),
        UserReview.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        review.writeToParcel(parcel, flags)
        parcel.writeString(reviewedUserId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RateReviewResponse> {
        override fun createFromParcel(parcel: Parcel): RateReviewResponse {
            return RateReviewResponse(parcel)
        }

        override fun newArray(size: Int): Array<RateReviewResponse?> {
            return arrayOfNulls(size)
        }
    }
}
