/*
 * Wraps a single buddy-program user id, mapped to the JSON key userId for Gson and parcelable for
 * Android. Equality, hash and toString all depend only on userId, so instances with the same id
 * behave as one in sets and maps.
 */
package com.bralador.bralador.managers.server.buddyprogram

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class HelperDto(
        @field:SerializedName("userId")
        val userId: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HelperDto> = object : Parcelable.Creator<HelperDto> {
            // The !! makes this read throw if the parcel holds null here, because userId is
            // non-null.
            override fun createFromParcel(parcel: Parcel) = HelperDto(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<HelperDto>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.userId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is HelperDto)
            return false

        if (userId != other.userId)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()

        return result
    }

    override fun toString(): String {
        return "HelperDto(userId=" + userId + ")"
    }
}
