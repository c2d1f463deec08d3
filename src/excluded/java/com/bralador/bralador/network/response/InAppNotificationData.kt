package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import gf.b_2
import parcel2.ResponseParcelCreator

data class InAppNotificationData(
    @field:b_2("type") private val type: String,
    @field:b_2("title") val title: String,
    @field:b_2("subtitle") val subtitle: String?,
    @field:b_2("imageUrl") val imageUrl: String?,
    @field:b_2("deeplink") val deeplink: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InAppNotificationData> = ResponseParcelCreator(26)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the parcel layout the creator reads back, so reordering or inserting a
     * write breaks unparcelling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.type)
        parcel.writeString(this.title)
        parcel.writeString(this.subtitle)
        parcel.writeString(this.imageUrl)
        parcel.writeString(this.deeplink)
    }
}
