/*
 * Holds positive and negative lists of tag strings from JSON and copies both through a Parcel.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RatingTags(
    @SerializedName("positive") val positive: List<String>,
    @SerializedName("negative") val negative: List<String>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        positive = parcel.createStringArrayList()!!,
        negative = parcel.createStringArrayList()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Positive goes first on both sides. A non-null list written by writeStringList never
        // carries the null marker, so createStringArrayList returns a list here.
        writeStringList(positive)
        writeStringList(negative)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RatingTags> {
        override fun createFromParcel(parcel: Parcel): RatingTags = RatingTags(parcel)

        override fun newArray(size: Int): Array<RatingTags?> = arrayOfNulls(size)
    }
}
