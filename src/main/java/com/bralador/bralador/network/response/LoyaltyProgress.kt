/*
 * Holds loyalty progress as total and completed counts read from JSON, and stores them in a Parcel
 * as two ints with total first. LoyaltyMilestone and LoyaltyStatus embed it by calling its
 * writeToParcel and CREATOR directly, so these two ints sit inline in their streams.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoyaltyProgress(
    @SerializedName("total")
    val total: Int,
    @SerializedName("completed")
    val completed: Int
) : Parcelable {

    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeInt(completed)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyProgress> = object : Parcelable.Creator<LoyaltyProgress> {
            override fun createFromParcel(parcel: Parcel): LoyaltyProgress = LoyaltyProgress(parcel)

            override fun newArray(size: Int): Array<LoyaltyProgress?> = arrayOfNulls(size)
        }
    }
}
