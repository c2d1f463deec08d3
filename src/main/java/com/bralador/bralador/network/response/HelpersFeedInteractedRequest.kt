/*
 * Request body that identifies one helper feed item, sent when that item is marked viewed. Gson
 * writes itemId under the JSON key "id". Parcelling writes and reads that single string in the
 * same order.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HelpersFeedInteractedRequest(@SerializedName("id") val itemId: String) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HelpersFeedInteractedRequest> {
        override fun createFromParcel(parcel: Parcel): HelpersFeedInteractedRequest {
            // The !! turns a null string in the parcel into a NullPointerException instead of an
            // object with a null itemId.
            return HelpersFeedInteractedRequest(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<HelpersFeedInteractedRequest?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
    }
}
