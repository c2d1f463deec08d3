package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import gf.b_2
import parcel2.ResponseParcelCreator

data class Item(
    @field:b_2("id") val id: String = "",
    @field:b_2("replyCount") val replyCount: Int = 0,
    @field:b_2("message") var message: ChatMessage,
    @field:b_2("userContext") val userContext: String = "",
    @field:b_2("didReply") var didReply: Boolean = false,
    @field:b_2("title") val title: String? = "",
    @field:b_2("body") val body: String? = "",
    @field:b_2("roomTitle") val roomTitle: String? = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Item> = ResponseParcelCreator(27)
    }

    /**
     * Mutates in place, so every holder of this Item sees the change.
     */
    fun markAsReplied() {
        this.didReply = true
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Read-back must follow this exact order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeInt(this.replyCount)
        // The message is Java-serialized rather than parcelled field by field.
        parcel.writeSerializable(this.message)
        parcel.writeString(this.userContext)
        // Stored as an int: 1 for true, 0 for false.
        parcel.writeInt(if (this.didReply) 1 else 0)
        parcel.writeString(this.title)
        parcel.writeString(this.body)
        parcel.writeString(this.roomTitle)
    }
}
