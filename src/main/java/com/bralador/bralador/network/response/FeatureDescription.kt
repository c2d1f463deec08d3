/*
 * Holds a body and title read from JSON, both defaulting to empty strings when built in Kotlin
 * without arguments, and writes them into a Parcel.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable

import parcel2.ResponseParcelCreator

import com.google.gson.annotations.SerializedName

data class FeatureDescription(
    @field:SerializedName("body")
    val body: String = "",
    @field:SerializedName("title")
    val title: String = ""
) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureDescription> =
            ResponseParcelCreator(13) as Parcelable.Creator<FeatureDescription>
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Body is written before title, the reverse of the JSON field order shown, and reading
        // must follow this order.
        dest.writeString(body)
        dest.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }
}
