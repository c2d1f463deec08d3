/*
 * Carries two chat-prompt settings across Android Parcel boundaries by writing a boolean as an int
 * and then a count, which the Parcel constructor reads back in that same order.
 */
package com.bralador.bralador.managers.server.users.models

import android.os.Parcel
import android.os.Parcelable

data class ChatPrompt(
    val shouldDisplay: Boolean,
    val minMessagesInSession: Int
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them; any nonzero int becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (shouldDisplay) 1 else 0)
        parcel.writeInt(minMessagesInSession)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatPrompt> {
        override fun createFromParcel(parcel: Parcel): ChatPrompt {
            return ChatPrompt(parcel)
        }

        override fun newArray(size: Int): Array<ChatPrompt?> {
            return arrayOfNulls(size)
        }
    }
}
