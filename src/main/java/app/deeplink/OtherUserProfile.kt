/*
 * Parcelable reference to another user's profile, whose id may be null.
 */
package app.deeplink

import android.os.Parcel
import android.os.Parcelable

data class OtherUserProfile(
    val userId: String?
) : BaseParcelable() {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OtherUserProfile> = parcelableCreator { OtherUserProfile(it.readString()) }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
    }

    override fun describeContents() = 0
}
