/*
 * Holds three strings, email, techSupport and text, each defaulting to empty. Gson reads them from
 * JSON, and they are copied through a Parcel.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RegistrationScreenFooter(
    @SerializedName("email") val email: String = "",
    @SerializedName("techSupport") val techSupport: String = "",
    @SerializedName("text") val text: String = ""
) : Parcelable {

    constructor(parcel: Parcel) : this(
        email = parcel.readString()!!,
        techSupport = parcel.readString()!!,
        text = parcel.readString()!!,
    )

    /**
     * The order is email, techSupport, text on both sides. All three are strings, so swapping any
     * two writes would silently swap their values on reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(email)
        writeString(techSupport)
        writeString(text)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RegistrationScreenFooter> {
        override fun createFromParcel(parcel: Parcel): RegistrationScreenFooter = RegistrationScreenFooter(parcel)

        override fun newArray(size: Int): Array<RegistrationScreenFooter?> = arrayOfNulls(size)
    }

}
