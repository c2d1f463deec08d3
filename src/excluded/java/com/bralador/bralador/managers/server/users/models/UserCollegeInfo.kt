package com.bralador.bralador.managers.server.users.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.bralador.bralador.managers.server.chat.models.ParcelableModelCreator

data class UserCollegeInfo(
    @SerializedName("name") val name: String,
    @SerializedName("from") val from: Int? = null,
    @SerializedName("to") val to: Int? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Each nullable bound is written as a presence flag, with the value only if present. For
        // example, from = 5 and to = null writes 1, 5, 0.
        if (from == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(from)
        }
        if (to == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(to)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserCollegeInfo> = ParcelableModelCreator(21) as Parcelable.Creator<UserCollegeInfo>
    }
}
