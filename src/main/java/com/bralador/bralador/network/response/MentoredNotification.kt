/*
 * Holds a notification from JSON with a title, subtitle, deeplink and optional image URL, and
 * makes it passable as a Parcel. The four strings are written and read in the order they are
 * declared.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MentoredNotification(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("deeplink")
    val deeplink: String,
    @SerializedName("imageUrl")
    val imageUrl: String?
) : Parcelable {

    /**
     * The first three reads assert non-null to match the non-null properties. Only the last one,
     * imageUrl, may come back null.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(deeplink)
        // A null imageUrl is stored as a null string, and readString returns it as null.
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MentoredNotification> = object : Parcelable.Creator<MentoredNotification> {
            override fun createFromParcel(parcel: Parcel): MentoredNotification = MentoredNotification(parcel)

            override fun newArray(size: Int): Array<MentoredNotification?> = arrayOfNulls(size)
        }
    }
}
