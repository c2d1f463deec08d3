/*
 * Wraps a single helper feed under the JSON key helperFeed. Its parcel form adds no header of its
 * own and is exactly what the wrapped HelperFeed writes, so both share one layout.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import parcel2.ResponseParcelCreator

data class HelpersFeedResponse(
        @SerializedName("helperFeed")
        val helperFeed: HelperFeed = HelperFeed()
) : Parcelable {

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                helperFeed.writeToParcel(parcel, flags)
        }

        companion object {
                @JvmField val CREATOR: Parcelable.Creator<HelpersFeedResponse> = ResponseParcelCreator(20) as Parcelable.Creator<HelpersFeedResponse>
        }

}
