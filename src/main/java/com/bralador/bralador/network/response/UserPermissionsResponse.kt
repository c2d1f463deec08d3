/*
 * Holds the group permissions that Gson reads from the GROUP key, and makes them Parcelable by
 * handing both writing and reading to CommunitiesPermissions.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserPermissionsResponse(
    @SerializedName("GROUP") @Expose val communitiesPermissions: CommunitiesPermissions
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        communitiesPermissions.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserPermissionsResponse> {
        /**
         * Reads back exactly what writeToParcel wrote, using the nested type's CREATOR, so both
         * sides must stay in step.
         */
        override fun createFromParcel(parcel: Parcel): UserPermissionsResponse {
            return UserPermissionsResponse(CommunitiesPermissions.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<UserPermissionsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPermissionsResponse> = Creator()
    }
}
