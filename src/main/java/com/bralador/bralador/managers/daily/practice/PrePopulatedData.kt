/*
 * Holds a hint and prefilled text, read by Gson from the keys "hint" and "prePopulatedText" and
 * passed between Android components as a Parcelable.
 */
package com.bralador.bralador.managers.daily.practice

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PrePopulatedData(
        @SerializedName("hint")val hint: String?,
        @SerializedName("prePopulatedText")val populatedText: String?
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes, hint then populatedText; swapping either side swaps
     * the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hint)
        parcel.writeString(populatedText)
    }

    override fun describeContents(): Int {
        // 0 means no special contents such as file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrePopulatedData> {
        override fun createFromParcel(parcel: Parcel): PrePopulatedData {
            return PrePopulatedData(parcel)
        }

        /**
         * Returns an array of nulls that the caller fills.
         */
        override fun newArray(size: Int): Array<PrePopulatedData?> {
            return arrayOfNulls(size)
        }
    }

}
