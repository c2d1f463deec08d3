/*
 * Wraps an optional RateUsType context from JSON and copies it through a Parcel.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RateUsData(
    @SerializedName("context") val context: RateUsType?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        context = parcel.readInt().let { if (it == 0) null else RateUsType.valueOf(parcel.readString()!!) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // A null context is written as just 0. Otherwise 1 is written, then the constant's Kotlin
        // name, such as BECOME_HELPER rather than its JSON value, and the reader passes that name
        // to valueOf.
        if (context == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(context.name)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RateUsData> {
        override fun createFromParcel(parcel: Parcel): RateUsData = RateUsData(parcel)

        override fun newArray(size: Int): Array<RateUsData?> = arrayOfNulls(size)
    }

}
