package com.bralador.bralador.managers.server.chat.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RepresentingUser(
    @SerializedName("id")
    private val id: String,
    @SerializedName("firstName")
    private val firstName: String?,
    @SerializedName("lastName")
    private val lastName: String?,
    @SerializedName("image")
    val image: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RepresentingUser> = ParcelableModelCreator(0) as Parcelable.Creator<RepresentingUser>
    }
    override fun describeContents(): Int = 0

    /**
     * Written in constructor order: id, firstName, lastName, image; writeString records null
     * itself, so the nullable names need no extra flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(image)
    }
}
