/*
 * Gson-parsed title and color, both optional. They are made Parcelable by writing them here and
 * reading them back through a shared ParcelCreator.
 */
package com.bralador.bralador.managers.server.bralador.collaborations

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import parcel.ParcelCreator

/** Missing collaboration model that parcel.ParcelCreator builds (kind 1) from two strings. */
data class DemoCollaboration(
    @SerializedName("title")
    val title: String?,
    @SerializedName("color")
    val color: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DemoCollaboration> = ParcelCreator(1) as Parcelable.Creator<DemoCollaboration>
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the title before the color, so whatever reads this parcel must take the two strings
     * in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(color)
    }
}
