/*
 * Parcelable target for a group chat room, with an optional message id, date, contexts and nested
 * PrePopulatedData.
 */
package app.deeplink

import android.os.Parcel
import android.os.Parcelable
import com.bralador.bralador.managers.daily.practice.PrePopulatedData

data class GroupChat(
    val chatRoomId: String,
    val messageId: String?,
    val messageDate: String?,
    val prePopulatedData: PrePopulatedData?,
    val messageContext: String?,
    val userContext: String?
) : BaseParcelable() {

    companion object {
        /**
         * Reads fields in the order writeToParcel writes them, so a change to one side must be
         * mirrored on the other.
         */
        @JvmField val CREATOR: Parcelable.Creator<GroupChat> = parcelableCreator { GroupChat(it.readString()!!, it.readString(), it.readString(), if (it.readInt() == 0) null else PrePopulatedData(it), it.readString(), it.readString()) }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(chatRoomId)
        out.writeString(messageId)
        out.writeString(messageDate)
        // A 0 or 1 flag comes before the nested data, so the reader knows whether to construct
        // PrePopulatedData from the parcel.
        if (prePopulatedData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            prePopulatedData.writeToParcel(out, flags)
        }
        out.writeString(messageContext)
        out.writeString(userContext)
    }

    override fun describeContents() = 0

    /**
     * Builds a target with only the room id and every other field null.
     */
    constructor(chatRoomId: String) : this(chatRoomId, null, null, null, null, null)
}
