/*
 * Holds one mentored-session event, with its message type, status, session group and optional
 * notification, mapped by Gson from JSON keys and copied through a Parcel. The Parcel constructor
 * reads the fields in the exact order writeToParcel writes them, so both must change together.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class PusherMentoredSession(
    @SerializedName("messageType") val messageType: String,
    @SerializedName("status") val status: MentoredEventType,
    @SerializedName("session") val session: SessionGroup,
    @SerializedName("notification") val notification: MentoredNotification?,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        messageType = parcel.readString()!!,
        status = MentoredEventType.valueOf(parcel.readString()!!),
        session = parcelableCreator<SessionGroup>().createFromParcel(parcel),
        notification = parcel.readInt().let { if (it == 0) null else MentoredNotification.CREATOR.createFromParcel(parcel) },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(messageType)
        // Stored by constant name; on reading, valueOf throws if MentoredEventType has no constant
        // with that name.
        writeString(status.name)
        session.writeToParcel(parcel, flags)
        // A null notification writes only 0; otherwise 1 is written and the notification's fields
        // follow.
        if (notification == null) {
            writeInt(0)
        } else {
            writeInt(1)
            notification.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PusherMentoredSession> {
        override fun createFromParcel(parcel: Parcel): PusherMentoredSession = PusherMentoredSession(parcel)

        override fun newArray(size: Int): Array<PusherMentoredSession?> = arrayOfNulls(size)
    }

}
