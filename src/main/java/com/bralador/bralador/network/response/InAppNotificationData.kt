/*
 * Holds one in-app notification parsed from JSON by Gson under the SerializedName keys, and writes
 * it to an Android Parcel as five strings in declaration order.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import parcel2.ResponseParcelCreator

data class InAppNotificationData(
    @field:SerializedName("type") private val type: String,
    @field:SerializedName("title") val title: String,
    @field:SerializedName("subtitle") val subtitle: String?,
    @field:SerializedName("imageUrl") val imageUrl: String?,
    @field:SerializedName("deeplink") val deeplink: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InAppNotificationData> = ResponseParcelCreator(26) as Parcelable.Creator<InAppNotificationData>
    }

    /**
     * Zero means none of the written values carry file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel data is read back by position, so these writes, type first, set the layout any reader
     * must follow; the three nullable strings may be written as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.type)
        parcel.writeString(this.title)
        parcel.writeString(this.subtitle)
        parcel.writeString(this.imageUrl)
        parcel.writeString(this.deeplink)
    }
}
