/*
 * Holds a title, body and action read from JSON and writes them into a Parcel, with the action's
 * own fields following the two strings.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable

import parcel2.ResponseParcelCreator

import com.google.gson.annotations.SerializedName

data class HelperEnrollAcknowledge(
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("body")
    val body: String,
    @field:SerializedName("action")
    val action: Action
) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<HelperEnrollAcknowledge> =
            ResponseParcelCreator(18) as Parcelable.Creator<HelperEnrollAcknowledge>
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(body)
        // The nested Action writes itself with the same flags, so its data sits right after body
        // in the parcel.
        action.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0
}
