/*
 * Represents a mentor by id and name from JSON and stores both in a Parcel as strings, id first.
 * Reading back asserts that both are non-null, so the private constructor throws if it reads a
 * null where a string is expected.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Mentor(@SerializedName("id") val id: String,
             @SerializedName("name") val name: String) : Parcelable {

    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Mentor> = object : Parcelable.Creator<Mentor> {
            override fun createFromParcel(parcel: Parcel): Mentor = Mentor(parcel)

            override fun newArray(size: Int): Array<Mentor?> = arrayOfNulls(size)
        }
    }
}
