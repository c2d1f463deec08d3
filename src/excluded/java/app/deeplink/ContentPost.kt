package app.deeplink

import android.os.Parcel
import android.os.Parcelable
import app.parcel.IndexedCreator

data class ContentPost(
    val postId: String
) : BaseParcelable() {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ContentPost> = IndexedCreator(20)
    }

    /**
     * CREATOR must read back exactly this one string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(postId)
    }

    override fun describeContents() = 0
}
