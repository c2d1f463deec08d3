/*
 * Parcelable reference to a comment on a post: the post id, the comment id and whether the comment
 * is a root comment.
 */
package app.deeplink

import android.os.Parcel
import android.os.Parcelable

data class ContentPostComment(
    val postId: String,
    val commentId: String,
    val isRootComment: Boolean
) : BaseParcelable() {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ContentPostComment> = parcelableCreator { ContentPostComment(it.readString()!!, it.readString()!!, it.readInt() != 0) }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(postId)
        out.writeString(commentId)
        // The boolean is stored as 1 or 0, and the creator reads any nonzero value as true.
        out.writeInt(if (isRootComment) 1 else 0)
    }

    override fun describeContents() = 0
}
