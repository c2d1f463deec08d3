/*
 * Carries five strings read from the JSON keys shown, and writes them into a Parcel so the dialog
 * content can pass between Android components.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable

import parcel2.ResponseParcelCreator

import com.google.gson.annotations.SerializedName

data class ExpiredAccessDialog(
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("body")
    val body: String,
    @field:SerializedName("buttonTitle")
    val buttonTitle: String,
    @field:SerializedName("url")
    val url: String,
    @field:SerializedName("supportText")
    val supportText: String?
) : Parcelable {
    companion object {
        /**
         * Android rebuilds instances through this static CREATOR; the shared ResponseParcelCreator
         * is picked by its argument and cast to this type.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ExpiredAccessDialog> =
            ResponseParcelCreator(12) as Parcelable.Creator<ExpiredAccessDialog>
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields go out in declaration order, which the reading side must match; supportText may
        // be null, which writeString accepts.
        dest.writeString(title)
        dest.writeString(body)
        dest.writeString(buttonTitle)
        dest.writeString(url)
        dest.writeString(supportText)
    }

    override fun describeContents(): Int {
        return 0
    }
}
