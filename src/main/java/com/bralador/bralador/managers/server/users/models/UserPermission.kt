package com.bralador.bralador.managers.server.users.models

import android.os.Parcel
import android.os.Parcelable
import com.bralador.bralador.managers.server.chat.models.ParcelableModelCreator

/**
 * The user's "permissions" object as the server sends it: one flag, which the parcel carries as
 * an int (ParcelableModelCreator kind 22 reads it back).
 */
class UserPermission(val isHelperEligible: Boolean = false) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isHelperEligible) 1 else 0)
    }

    override fun equals(other: Any?) = other is UserPermission && other.isHelperEligible == isHelperEligible

    override fun hashCode() = isHelperEligible.hashCode()

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<UserPermission> =
            ParcelableModelCreator(22) as Parcelable.Creator<UserPermission>
    }
}
