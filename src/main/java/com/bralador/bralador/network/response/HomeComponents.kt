/*
 * Describes the home screen: a title, the order in which component kinds appear, an optional
 * announcement and an optional URL string. writeToParcel writes the title, then the ordering
 * entries, then the announcement behind a presence flag, then the URL. Anything reading the parcel
 * has to take them back in exactly this order.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import util.ParcelHelpers
import parcel2.ResponseParcelCreator

data class HomeComponents(
        @SerializedName("title")
        val title: String,
        @SerializedName("componentOrdering")
        val componentOrdering: List<HomeComponentsTypes?>,
        @SerializedName("announcement")
        val announcementData: AnnouncementData?,
        @SerializedName("bridaLixUrl")
        val bridaLixUrl: String?
) : Parcelable {

        companion object {
                @JvmField val CREATOR: Parcelable.Creator<HomeComponents> = ResponseParcelCreator(21) as Parcelable.Creator<HomeComponents>
        }

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
                // The list goes through ParcelHelpers.listIterator, which also receives the
                // parcel, and only the per-entry writes are done in this loop.
                val iterator = ParcelHelpers.listIterator(componentOrdering, parcel)
                while (iterator.hasNext()) {
                        // Each entry is written as a presence flag followed by the enum name
                        val types = iterator.next() as HomeComponentsTypes?
                        if (types == null) {
                                parcel.writeInt(0)
                        } else {
                                parcel.writeInt(1)
                                // The enum is stored by its Kotlin name, such as HELPER_FEED,
                                // rather than its ordinal, so reordering the enum constants does
                                // not change what is written.
                                parcel.writeString(types.name)
                        }
                }
                if (announcementData == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        announcementData.writeToParcel(parcel, flags)
                }
                parcel.writeString(bridaLixUrl)
        }
}
