package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MentoredReview(
        @SerializedName("title")
        val title: String,
        @SerializedName("reviews")
        val reviews: List<Review>
) : Parcelable {

    /**
     * reviews is rebuilt from the count written ahead of the entries. An empty list writes 0 and
     * reads back empty.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            List(parcel.readInt()) { Review.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Reviews are written as a count followed by each entry
        parcel.writeInt(reviews.size)
        // Each review is written right after the count and in list order, which is the order the
        // constructor reads them.
        for (review in reviews) {
            review.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MentoredReview> = object : Parcelable.Creator<MentoredReview> {
            override fun createFromParcel(parcel: Parcel): MentoredReview = MentoredReview(parcel)

            override fun newArray(size: Int): Array<MentoredReview?> = arrayOfNulls(size)
        }
    }
}
