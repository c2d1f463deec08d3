/*
 * Holds an option's id and title, mapped by Gson and copied through a Parcel as two strings in a
 * fixed order.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuestionnaireOptions(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String
) : Parcelable {

    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        title = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The id is written before the title, matching the reader, which asserts that both strings
        // are non-null.
        writeString(id)
        writeString(title)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<QuestionnaireOptions> {
        override fun createFromParcel(parcel: Parcel): QuestionnaireOptions = QuestionnaireOptions(parcel)

        override fun newArray(size: Int): Array<QuestionnaireOptions?> = arrayOfNulls(size)
    }
}
