/*
 * Holds one advice-request summary parsed with Gson, whose constructor defaults give empty
 * strings, zero replies and an empty ReactionCounter. It also implements Parcelable by hand, so
 * writeToParcel and CREATOR.createFromParcel must keep the same field order, ending with the
 * nested ReactionCounter.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class AskForAdviceRequests(
    @SerializedName("id") val id: String = "",
    @SerializedName("roomId") val roomId: String = "",
    @SerializedName("threadId") val threadId: String? = null,
    @SerializedName("title") val title: String = "",
    @SerializedName("replyCount") val replyCount: Int =  0,
    @SerializedName("postDate") val postDate: String = "",
    @SerializedName("reactionCounters") val reactionCounters: ReactionCounter = ReactionCounter()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(roomId)
        parcel.writeString(threadId)
        parcel.writeString(title)
        parcel.writeInt(replyCount)
        parcel.writeString(postDate)
        // The counters are written inline and not as a nested Parcelable, so createFromParcel
        // reads them back with ReactionCounter's creator from the same position.
        reactionCounters.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AskForAdviceRequests> {
        /**
         * Reads fields in write order: id, roomId, threadId, title, replyCount, postDate, then the
         * counters.
         */
        override fun createFromParcel(parcel: Parcel): AskForAdviceRequests {
            return AskForAdviceRequests(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcelableCreator<ReactionCounter>().createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of null slots of the requested length, which the framework fills.
         */
        override fun newArray(size: Int): Array<AskForAdviceRequests?> {
            return arrayOfNulls(size)
        }
    }
}
