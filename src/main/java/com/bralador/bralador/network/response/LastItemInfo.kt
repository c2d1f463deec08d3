/*
 * Carries a body, a title, a required main action and an optional secondary action parsed from
 * JSON, where the keys primary and secondary fill mainAction and secondaryAction, and writes them
 * to a Parcel.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import parcel2.ResponseParcelCreator

data class LastItemInfo(
    @field:SerializedName("body") val body: String = "",
    @field:SerializedName("title") val title: String = "",
    @field:SerializedName("primary") val mainAction: Action = Action(),
    @field:SerializedName("secondary") val secondaryAction: Action? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LastItemInfo> = ResponseParcelCreator(28) as Parcelable.Creator<LastItemInfo>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.body)
        parcel.writeString(this.title)
        this.mainAction.writeToParcel(parcel, flags)
        // A 0 or 1 marker goes before the optional action so a reader knows whether Action data
        // follows; mainAction gets no marker because it is never null.
        if (this.secondaryAction == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        this.secondaryAction.writeToParcel(parcel, flags)
    }
}
