/*
 * Groups an id, a name and a list of items read from JSON, and writes the whole category into a
 * Parcel so that each item's data follows the category's own strings.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable

import util.ParcelHelpers

import parcel2.ResponseParcelCreator

import com.google.gson.annotations.SerializedName

data class FeedCategory(
    @field:SerializedName("categoryId")
    val id: String,
    @field:SerializedName("categoryName")
    val name: String,
    @field:SerializedName("items")
    val items: List<FeedCategoryItem>
) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<FeedCategory> =
            ResponseParcelCreator(14) as Parcelable.Creator<FeedCategory>
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // ParcelHelpers.listIterator gets both the list and the parcel, and each element it yields
        // is cast to FeedCategoryItem and writes its own fields to the same parcel right after id
        // and name.
        ParcelHelpers.listIterator(items, dest).forEach { (it as FeedCategoryItem).writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }
}
