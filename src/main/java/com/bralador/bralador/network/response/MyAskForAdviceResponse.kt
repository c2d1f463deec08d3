/*
 * Gson wrapper around a list of AskForAdviceRequests that can also be sent through a Parcel.
 * writeToParcel writes the count and then has each element write itself. The Parcel constructor
 * reads that count and calls AskForAdviceRequests.CREATOR that many times. Both sides therefore
 * depend on that type's own read and write staying symmetric.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MyAskForAdviceResponse(
    @SerializedName("askForAdviceRequests")
    val askForAdviceRequests: List<AskForAdviceRequests>
) : Parcelable {
    // Size first, then each item's own parcel data without presence markers
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { AskForAdviceRequests.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes 0 here, and reading it back builds an empty list.
        parcel.writeInt(askForAdviceRequests.size)
        for (requests in askForAdviceRequests) {
            requests.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyAskForAdviceResponse> {
        override fun createFromParcel(parcel: Parcel): MyAskForAdviceResponse {
            return MyAskForAdviceResponse(parcel)
        }

        override fun newArray(size: Int): Array<MyAskForAdviceResponse?> {
            return arrayOfNulls(size)
        }
    }

}
