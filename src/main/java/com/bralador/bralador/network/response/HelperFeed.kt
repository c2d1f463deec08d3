/*
 * Holds the helper feed section of a response: an optional feature description, optional
 * end-of-list info, an optional list of items and a count. Gson maps these fields from JSON by
 * their annotated names, and writeToParcel flattens them into a Parcel. The fields are written in
 * declaration order, and each nullable object is preceded by an int presence flag, so anything
 * reading the parcel back must follow the same order.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import parcel2.ResponseParcelCreator

data class HelperFeed(
        @SerializedName("featureDescription")
        val featureDescription: FeatureDescription? = null,
        @SerializedName("noMoreSuggestionsInfo")
        val lastItemInfo: LastItemInfo? = null,
        @SerializedName("items")
        val items: List<Item>? = listOf(),
        @SerializedName("previousItemsHelpedCount")
        val previousItemsHelpedCount: Int = 0
) : Parcelable {

        companion object {
                @JvmField val CREATOR: Parcelable.Creator<HelperFeed> = ResponseParcelCreator(19) as Parcelable.Creator<HelperFeed>
        }

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (featureDescription == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        featureDescription.writeToParcel(parcel, flags)
                }
                if (lastItemInfo == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        lastItemInfo.writeToParcel(parcel, flags)
                }
                // A null list writes only 0. A non-null list writes 1, then its size, then each
                // item, so two items give 1, 2 and then both items' data, and the default empty
                // list gives 1, 0.
                if (items == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(items.size)
                        items.forEach {
                                it.writeToParcel(parcel, flags)
                        }
                }
                parcel.writeInt(previousItemsHelpedCount)
        }
}
