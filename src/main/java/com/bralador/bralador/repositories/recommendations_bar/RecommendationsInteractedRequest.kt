/*
 * Request body carrying one tile id, written to JSON as "id", with hand-written Parcelable
 * support: writeToParcel writes the id as the only string, and CREATOR reads it back in the same
 * order.
 */
package com.bralador.bralador.repositories.recommendations_bar

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RecommendationsInteractedRequest(
    @SerializedName("id")
    val TileId:String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecommendationsInteractedRequest> {
            override fun createFromParcel(parcel: Parcel): RecommendationsInteractedRequest {
                // The !! throws if the parcel holds a null string at this position.
                return RecommendationsInteractedRequest(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<RecommendationsInteractedRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(TileId)
    }
}
