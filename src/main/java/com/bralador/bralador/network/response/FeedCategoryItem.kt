/*
 * Describes one entry of a category with ids, title, optional description and image, and a member
 * count, all read from JSON and written into a Parcel as five strings then one int.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable

import parcel2.ResponseParcelCreator

import com.google.gson.annotations.SerializedName

data class FeedCategoryItem(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("lifeChallengeId")
    val lifeChallengeId: String,
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("description")
    val description: String?,
    @field:SerializedName("image")
    val image: String?,
    @field:SerializedName("membersCount")
    val membersCount: Int
) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<FeedCategoryItem> =
            ResponseParcelCreator(15) as Parcelable.Creator<FeedCategoryItem>
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order here is the contract with the reader: four strings, then the nullable
        // description and image, then the count.
        dest.writeString(id)
        dest.writeString(lifeChallengeId)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(image)
        // membersCount is a plain Int, so it is written as a raw int.
        dest.writeInt(membersCount)
    }

    override fun describeContents(): Int {
        return 0
    }
}
