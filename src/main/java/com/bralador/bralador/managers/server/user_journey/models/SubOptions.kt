/*
 * Holds a titled group of questioner options that Gson reads from JSON and that is passed around
 * as a Parcelable. The parcel holds the title, then the option count, then each option's own data,
 * and the Parcel constructor reads them back in that order.
 */
package com.bralador.bralador.managers.server.user_journey.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class SubOptions(
    @SerializedName("title") private val title : String,
    @SerializedName("options") private val questionerOptions : List<QuestionerOption>
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        List(parcel.readInt()) { parcelableCreator<QuestionerOption>().createFromParcel(parcel) },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Item count, then each option's own parcel data
        parcel.writeInt(questionerOptions.size)
        for (option in questionerOptions) {
            option.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubOptions> {
        override fun createFromParcel(parcel: Parcel): SubOptions {
            return SubOptions(parcel)
        }

        override fun newArray(size: Int): Array<SubOptions?> {
            return arrayOfNulls(size)
        }
    }
}
