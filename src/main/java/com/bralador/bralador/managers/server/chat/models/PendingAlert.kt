/*
 * Holds alert text with a title, a body and a call-to-action label mapped from the JSON key CTA,
 * and writes them to a Parcel.
 */
package com.bralador.bralador.managers.server.chat.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import parcel.ParcelCreator

data class PendingAlert(
    @SerializedName("title")
    val title: String,
    @SerializedName("body")
    val body: String,
    @SerializedName("CTA")
    val cta: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PendingAlert> = ParcelCreator(29) as Parcelable.Creator<PendingAlert>
    }
    override fun describeContents(): Int = 0

    /**
     * The three strings go out in declaration order, so a reader must take title, body and cta
     * back in that sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(body)
        dest.writeString(cta)
    }
}
