package com.bralador.bralador.managers.server.users.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.bralador.bralador.managers.server.chat.models.ParcelableModelCreator

data class PreCompletionData(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("callToAction") val callToAction: String
) : Parcelable {
    /**
     * Writes title, description, then callToAction; the creator must read them in this same order
     * or the strings land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(callToAction)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreCompletionData> = ParcelableModelCreator(13) as Parcelable.Creator<PreCompletionData>
    }
}
