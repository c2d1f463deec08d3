/*
 * Carries quote text and its author from JSON and makes the pair passable as a Parcel. The private
 * constructor reads the two strings in the order writeToParcel writes them.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoyaltyQuote(
        @SerializedName("text")
        val text: String,
        @SerializedName("author")
        val author: String
) : Parcelable {

    /**
     * Both properties are non-null, so if a null string is read back, the assertion throws.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(author)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyQuote> = object : Parcelable.Creator<LoyaltyQuote> {
            override fun createFromParcel(parcel: Parcel): LoyaltyQuote = LoyaltyQuote(parcel)

            override fun newArray(size: Int): Array<LoyaltyQuote?> = arrayOfNulls(size)
        }
    }
}
