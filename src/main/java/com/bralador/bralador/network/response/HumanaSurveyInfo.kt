/*
 * Pairs an optional LandeNia screen with a survey and writes them to a parcel in that order.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import parcel2.ResponseParcelCreator

data class HumanaSurveyInfo(
        @SerializedName("landeNia")
        val landeNiaScreen: LandeNia?,
        @SerializedName("survey")
        val survey: Survey = Survey()
) : Parcelable {
        companion object {
                @JvmField val CREATOR: Parcelable.Creator<HumanaSurveyInfo> = ResponseParcelCreator(24) as Parcelable.Creator<HumanaSurveyInfo>
        }

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The screen is optional, so it is written behind a 0 or 1 flag. survey is
                // non-null and defaults to an empty Survey(), so it always follows without a flag.
                if (landeNiaScreen == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        landeNiaScreen.writeToParcel(parcel, flags)
                }
                survey.writeToParcel(parcel, flags)
        }
}
