/*
 * Parcelable value pairing a comment id with optional reaction counts, whose CREATOR comes from
 * IndexedCreator.
 */
package reactions2

import android.os.Parcel
import android.os.Parcelable
import com.bralador.bralador.managers.server.chat.models.ReactionCountByType
import creators.IndexedCreator

data class ReactionToUser(
    val commentId: String,
    val reactionCountByType: ReactionCountByType?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReactionToUser> = IndexedCreator(17)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.commentId)
        // Fields are written as string then serializable, so reading must follow that order; null
        // counts are written as null.
        dest.writeSerializable(this.reactionCountByType)
    }
}
