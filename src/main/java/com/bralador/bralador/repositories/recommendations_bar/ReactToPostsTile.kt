/*
 * Holds the two optional text lines of a react-to-posts tile, both defaulting to null, mapped by
 * Gson and passed as a Parcelable that writes and reads primaryText then secondaryText.
 */
package com.bralador.bralador.repositories.recommendations_bar

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReactToPostsTile(
    @SerializedName("primaryText") val primaryText: String? = null,
    @SerializedName("secondaryText") val secondaryText: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReactToPostsTile> = object : Parcelable.Creator<ReactToPostsTile> {
            // Both reads are nullable, so a tile built with no texts round-trips as two nulls.
            override fun createFromParcel(source: Parcel): ReactToPostsTile =
                ReactToPostsTile(source.readString(), source.readString())

            override fun newArray(size: Int): Array<ReactToPostsTile?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must stay in the order createFromParcel reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(primaryText)
        dest.writeString(secondaryText)
    }
}
