/*
 * Pairs an optional image string and an optional video string from JSON and writes them to a
 * Parcel in that order. Either one may be null, so the private constructor reads both without
 * assertions, and a stored null comes back as null.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Media(
    @SerializedName("image")
    val image: String?,
    @SerializedName("video")
    val video: String?
) : Parcelable {

    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(video)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Media> = object : Parcelable.Creator<Media> {
            override fun createFromParcel(parcel: Parcel): Media = Media(parcel)

            override fun newArray(size: Int): Array<Media?> = arrayOfNulls(size)
        }
    }
}
