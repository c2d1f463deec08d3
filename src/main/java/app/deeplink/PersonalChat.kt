/*
 * Parcelable target for a personal chat room, with an optional message id and optional nested
 * PrePopulatedData.
 */
package app.deeplink

import android.os.Parcel
import android.os.Parcelable
import com.bralador.bralador.managers.daily.practice.PrePopulatedData

data class PersonalChat(
    val chatRoomId: String,
    val chatMessageId: String?,
    val prePopulatedData: PrePopulatedData?
) : BaseParcelable() {

    companion object {
        /**
         * Reads the room id with a non-null assertion, then the message id, then a presence flag
         * that decides whether PrePopulatedData is read.
         */
        @JvmField val CREATOR: Parcelable.Creator<PersonalChat> = parcelableCreator { PersonalChat(it.readString()!!, it.readString(), if (it.readInt() == 0) null else PrePopulatedData(it)) }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(chatRoomId)
        out.writeString(chatMessageId)
        // Writing 0 for a missing PrePopulatedData makes the creator return null instead of
        // reading nested fields.
        if (prePopulatedData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            prePopulatedData.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0
}
