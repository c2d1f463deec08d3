/*
 * Parcelable wrapper for one post id. The creator asserts that the id is non-null, so a parcel
 * with null in that slot throws.
 */
package app.deeplink

import android.os.Parcel
import android.os.Parcelable

data class ContentPost(
    val postId: String
) : BaseParcelable() {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ContentPost> = parcelableCreator { ContentPost(it.readString()!!) }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(postId)
    }

    override fun describeContents() = 0
}
