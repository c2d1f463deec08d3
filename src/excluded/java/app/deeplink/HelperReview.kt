package app.deeplink

import android.os.Parcel
import android.os.Parcelable
import app.parcel.IndexedCreator

data class HelperReview(
    val reviewedUserId: String,
) : BaseParcelable() {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HelperReview> = IndexedCreator(24)
    }

    /**
     * CREATOR must read back exactly this one string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(reviewedUserId)
    }

    override fun describeContents() = 0
}
