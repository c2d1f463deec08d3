/*
 * Describes a generic recommendation tile with an optional image URL and two optional text lines,
 * all defaulting to null so callers may omit any of them; as a Parcelable it writes and reads the
 * three strings in one fixed order.
 */
package com.bralador.bralador.repositories.recommendations_bar

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GenericTile(
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("primaryText") val primaryText: String? = null,
    @SerializedName("secondaryText") val secondaryText: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenericTile> = object : Parcelable.Creator<GenericTile> {
            // No !! here: a null that was written reads back as null, so absent fields survive the
            // round trip.
            override fun createFromParcel(source: Parcel): GenericTile =
                GenericTile(source.readString(), source.readString(), source.readString())

            override fun newArray(size: Int): Array<GenericTile?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order must match createFromParcel: imageUrl, primaryText, secondaryText.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeString(primaryText)
        dest.writeString(secondaryText)
    }
}
