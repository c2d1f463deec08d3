/*
 * Describes a dialog with an id, title, optional body, optional image data, a required action, an
 * optional dismiss flag and a context string, and writes it into a Parcel using presence markers
 * for the nullable objects.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import parcel2.ResponseParcelCreator

import com.google.gson.annotations.SerializedName

data class GenericDialogResponse(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("body")
    val body: String?,
    @field:SerializedName("imageData")
    val imageData: ImageData?,
    @field:SerializedName("action")
    val action: Action,
    @field:SerializedName("isDismissible")
    val isDismissible: Boolean? = true,
    @field:SerializedName("context")
    val analyticsContext : String = ""
) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Creator<GenericDialogResponse> = ResponseParcelCreator(17) as Creator<GenericDialogResponse>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(body)
        // A 0 or 1 marker precedes imageData so the reader knows whether image fields follow.
        if (imageData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            imageData.writeToParcel(parcel, i)
        }
        action.writeToParcel(parcel, i)
        // isDismissible takes two ints when present. For example, a null imageData and
        // isDismissible false write 0, then the action, then 1 and 0, then the context.
        if (isDismissible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDismissible) 1 else 0)
        }
        // analyticsContext comes from the JSON key "context" and is always written last.
        parcel.writeString(analyticsContext)
    }
}
