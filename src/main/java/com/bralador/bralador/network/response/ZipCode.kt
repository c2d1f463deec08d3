/*
 * Holds a zip code entry as a title and subtitle, filled by Gson from the serialized keys and
 * passed between Android components as a Parcelable; writeToParcel and CREATOR must handle the two
 * strings in the same order.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ZipCode(
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZipCode> = object : Parcelable.Creator<ZipCode> {
            // Reads title then subtitle, mirroring writeToParcel; each !! throws a
            // NullPointerException if a null string is read at that position.
            override fun createFromParcel(source: Parcel): ZipCode =
                ZipCode(source.readString()!!, source.readString()!!)

            override fun newArray(size: Int): Array<ZipCode?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
    }
}
