package com.bralador.bralador.managers.server.users.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.bralador.bralador.managers.server.chat.models.ParcelableModelCreator

data class ToastChallengeData(
    @SerializedName("text") val text: String?,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // text may be null; Parcel.writeString accepts null and readString returns null for it,
        // not an empty string.
        dest.writeString(text)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ToastChallengeData> = ParcelableModelCreator(18) as Parcelable.Creator<ToastChallengeData>
    }
}
