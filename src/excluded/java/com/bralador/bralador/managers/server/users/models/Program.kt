package com.bralador.bralador.managers.server.users.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.bralador.bralador.managers.server.chat.models.ParcelableModelCreator

data class Program(
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("title") val title: String,
) : Parcelable {
    /**
     * subtitle goes before title; reading them back in any other order silently swaps the two
     * strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subtitle)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Program> = ParcelableModelCreator(14) as Parcelable.Creator<Program>
    }
}
