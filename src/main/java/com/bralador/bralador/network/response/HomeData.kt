/*
 * Wraps the home components object found under the JSON key components. writeToParcel delegates
 * entirely, so its parcel bytes are identical to those of the HomeComponents it holds.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import parcel2.ResponseParcelCreator

data class HomeData(
        @SerializedName("components")
        val homeComponents: HomeComponents
) : Parcelable {

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                homeComponents.writeToParcel(parcel, flags)
        }

        companion object {
                @JvmField val CREATOR: Parcelable.Creator<HomeData> = ResponseParcelCreator(22) as Parcelable.Creator<HomeData>
        }
}
