/*
 * Bundles a state code, an insurance id and optional nested SignUpAdditionalParams into one
 * Parcelable sign-up request. The nested object is written inline after a presence flag, not as a
 * separate parcelable, so Creator must read it with SignUpAdditionalParams.CREATOR at exactly that
 * position.
 */
package com.bralador.bralador.managers.server.auth.models

import android.os.Parcel
import android.os.Parcelable

data class SignUpParams(
        var stateCode: String? = null,
        var insuranceId: String? = null,
        var additionalParams: SignUpAdditionalParams? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignUpParams> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.stateCode)
        parcel.writeString(this.insuranceId)
        // Presence flag followed by the nested params, if any
        val additionalParams = this.additionalParams
        if (additionalParams == null) {
            // Nothing follows a 0 flag, and the reader turns 0 into null without reading further.
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        // Sharing the same parcel appends the five nested strings directly after the flag 1.
        additionalParams.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<SignUpParams> {
        /**
         * Reads two strings and then the flag. Any nonzero flag triggers a read of the nested
         * object.
         */
        override fun createFromParcel(parcel: Parcel): SignUpParams =
                SignUpParams(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null
                        else SignUpAdditionalParams.CREATOR.createFromParcel(parcel)
                )

        override fun newArray(size: Int): Array<SignUpParams?> = arrayOfNulls(size)
    }
}
