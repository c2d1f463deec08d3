/*
 * Describes an image by its URL and the width and height given for Android, and writes the three
 * values to a parcel in declaration order.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import parcel2.ResponseParcelCreator

data class ImageData(
        @SerializedName("url")
        val imageUrl: String?,
        @SerializedName("androidWidth")
        val androidWidth: Int,
        @SerializedName("androidHeight")
        val androidHeight: Int
) : Parcelable {
        companion object {
                @JvmField val CREATOR: Parcelable.Creator<ImageData> = ResponseParcelCreator(25) as Parcelable.Creator<ImageData>
        }

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // writeString accepts the nullable URL directly, so no presence flag precedes it.
                // Both dimensions are always written as plain ints, zero included.
                parcel.writeString(imageUrl)
                parcel.writeInt(androidWidth)
                parcel.writeInt(androidHeight)
        }
}
