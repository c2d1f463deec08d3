/*
 * Holds an optional deeplink string from JSON and copies it through a Parcel.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReclaimHelperResponse(@SerializedName("deeplink") val deeplink: String?) : Parcelable {

    constructor(parcel: Parcel) : this(
        deeplink = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Deeplink is nullable, so writeString and readString carry a null value directly, with no
        // presence flag or non-null assertion.
        writeString(deeplink)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ReclaimHelperResponse> {
        override fun createFromParcel(parcel: Parcel): ReclaimHelperResponse = ReclaimHelperResponse(parcel)

        override fun newArray(size: Int): Array<ReclaimHelperResponse?> = arrayOfNulls(size)
    }

}
