/*
 * Parcelable reference to the user being reviewed, identified by a single id that the creator
 * requires to be non-null.
 */
package app.deeplink

import android.os.Parcel
import android.os.Parcelable

data class HelperReview(
    val reviewedUserId: String,
) : BaseParcelable() {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HelperReview> = parcelableCreator { HelperReview(it.readString()!!) }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(reviewedUserId)
    }

    override fun describeContents() = 0
}
