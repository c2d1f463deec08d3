/*
 * Holds link metadata parsed from JSON, with the link, an image, and an optional title,
 * description and YouTube key, and writes it to a Parcel as five strings in field order.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import parcel2.ParcelCreator

data class LinkData(
    @field:SerializedName("link") private val link: String = "",
    @field:SerializedName("image") private val image: String = "",
    @field:SerializedName("title") private val title: String? = null,
    @field:SerializedName("description") private val description: String? = null,
    @field:SerializedName("youtubeKey") private val youtubeKey: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkData> = ParcelCreator(0) as Parcelable.Creator<LinkData>
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every property is private, and Parcel values are read by position, so reordering these
     * writes changes the layout that anything reading LinkData parcels depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.link)
        parcel.writeString(this.image)
        parcel.writeString(this.title)
        parcel.writeString(this.description)
        parcel.writeString(this.youtubeKey)
    }
}
