/*
 * Holds a life-challenge entry with its nested steps and writes it, steps included, into a Parcel.
 * Every constructor parameter has a default of null, empty text or zero, so the class can be built
 * with no arguments.
 */
package com.bralador.bralador.managers.server.chat.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import parcel.ParcelCreator

data class LifeChallengeItem(
    @SerializedName("categoryId")
    val categoryId: String? = null,
    @SerializedName("coverImageUrl")
    val coverImageUrl: String? = null,
    @SerializedName("id")
    val id: String = "",
    @SerializedName("roomId")
    private val roomId: String = "",
    @SerializedName("steps")
    val steps: List<LifeChallengeStep>? = null,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("journeysCount")
    private var journeysCount: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LifeChallengeItem> = ParcelCreator(26) as Parcelable.Creator<LifeChallengeItem>
    }
    override fun describeContents(): Int = 0

    /**
     * Fields go out in declaration order. roomId and journeysCount are private but are still
     * written, so they survive the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryId)
        dest.writeString(coverImageUrl)
        dest.writeString(id)
        dest.writeString(roomId)
        // Steps are written as a presence flag, then the count, then each step in list order. An
        // empty list gives 1 then 0, which differs from null's single 0.
        steps.let {
            if(it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { it.writeToParcel(dest, flags) }
            }
        }
        dest.writeString(title)
        dest.writeInt(journeysCount)
    }
}
