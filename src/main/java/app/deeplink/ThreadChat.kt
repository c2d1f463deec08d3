/*
 * Parcelable deep-link destination for a chat thread. It carries either the thread itself or its
 * id, plus an optional message to reply to, date, prefill data, context and guest flag. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so both must change
 * together.
 */
package app.deeplink

import android.os.Parcel
import android.os.Parcelable
import com.bralador.bralador.managers.daily.practice.PrePopulatedData
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread

data class ThreadChat(
    val chatThread: ChatThread? = null,
    val threadId: String,
    val messageId: String?,
    val messageDate: String? = null,
    val prePopulatedData: PrePopulatedData? = null,
    val messageContext: String?,
    val forceWriteAsGuest: Boolean = false,
): BaseParcelable() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThreadChat> = parcelableCreator { ThreadChat(it) }
    }

    /**
     * threadId is read with !!, which holds because writeToParcel always writes the non-null
     * field.
     */
    constructor(parcel: Parcel): this(
        chatThread = parcel.readSerializable() as ChatThread?,
        threadId = parcel.readString()!!,
        messageId = parcel.readString(),
        messageDate = parcel.readString(),
        prePopulatedData = when (parcel.readInt()) {
            0 -> null
            else -> PrePopulatedData(parcel)
        },
        messageContext = parcel.readString(),
        forceWriteAsGuest = parcel.readInt() != 0,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The thread goes through Java serialization and is read back with a nullable cast.
        parcel.writeSerializable(chatThread)
        parcel.writeString(threadId)
        parcel.writeString(messageId)
        parcel.writeString(messageDate)
        // An int marker comes before the optional data: 0 means null, and 1 means PrePopulatedData
        // follows and reads itself from the parcel.
        when (prePopulatedData) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                prePopulatedData.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(messageContext)
        // The flag is stored as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (forceWriteAsGuest) 1 else 0)
    }
}
