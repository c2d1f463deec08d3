/*
 * Describes one chat item from a JSON response, with a message, its reply count, whether the user
 * replied and optional titles, and flattens it into a Parcel for passing between Android
 * components.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.google.gson.annotations.SerializedName
import parcel2.ResponseParcelCreator

data class Item(
    @field:SerializedName("id") val id: String = "",
    @field:SerializedName("replyCount") val replyCount: Int = 0,
    @field:SerializedName("message") var message: ChatMessage,
    @field:SerializedName("userContext") val userContext: String = "",
    @field:SerializedName("didReply") var didReply: Boolean = false,
    @field:SerializedName("title") val title: String? = "",
    @field:SerializedName("body") val body: String? = "",
    @field:SerializedName("roomTitle") val roomTitle: String? = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Item> = ResponseParcelCreator(27) as Parcelable.Creator<Item>
    }

    /**
     * didReply is a data-class constructor property, so this changes equals and hashCode; an Item
     * already stored in a hash-based set or map may no longer be found afterwards.
     */
    fun markAsReplied() {
        this.didReply = true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeInt(this.replyCount)
        // The message is written as one serialized object rather than field by field, so
        // ChatMessage has to stay Serializable for this call to compile.
        parcel.writeSerializable(this.message)
        parcel.writeString(this.userContext)
        parcel.writeInt(if (this.didReply) 1 else 0)
        parcel.writeString(this.title)
        parcel.writeString(this.body)
        parcel.writeString(this.roomTitle)
    }
}
