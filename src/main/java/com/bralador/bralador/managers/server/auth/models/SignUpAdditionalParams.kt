/*
 * Holds five optional sign-up strings and lets Android pass them between components as a Parcel.
 * writeToParcel writes the fields in a fixed order, and Creator reads them back in that same
 * order, so the two lists must always change together.
 */
package com.bralador.bralador.managers.server.auth.models

import android.os.Parcel
import android.os.Parcelable

data class SignUpAdditionalParams(
        var accessCode: String? = null,
        var firstName: String? = null,
        var lastName: String? = null,
        var yearOfBirth: String? = null,
        var phone: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignUpAdditionalParams> = Creator()
    }

    override fun describeContents(): Int = 0

    /**
     * writeString accepts null, so any field left unset comes back as null after the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.accessCode)
        parcel.writeString(this.firstName)
        parcel.writeString(this.lastName)
        parcel.writeString(this.yearOfBirth)
        parcel.writeString(this.phone)
    }

    class Creator : Parcelable.Creator<SignUpAdditionalParams> {
        /**
         * Reads purely by position: the first string becomes accessCode and the fifth becomes
         * phone, matching the write order.
         */
        override fun createFromParcel(parcel: Parcel): SignUpAdditionalParams =
                SignUpAdditionalParams(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )

        override fun newArray(size: Int): Array<SignUpAdditionalParams?> = arrayOfNulls(size)
    }
}
