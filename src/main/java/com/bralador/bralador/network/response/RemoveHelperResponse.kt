package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator
import com.bralador.bralador.managers.server.users.models.User

data class RemoveHelperResponse(@SerializedName("user") val user: User) : Parcelable {

    /**
     * The user is written inline by its own writeToParcel, with no null flag or class marker.
     * Reading must therefore call User's creator directly.
     */
    constructor(parcel: Parcel) : this(
        user = parcelableCreator<User>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        user.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RemoveHelperResponse> {
        override fun createFromParcel(parcel: Parcel): RemoveHelperResponse = RemoveHelperResponse(parcel)

        override fun newArray(size: Int): Array<RemoveHelperResponse?> = arrayOfNulls(size)
    }

}
