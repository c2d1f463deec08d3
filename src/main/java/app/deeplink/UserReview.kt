/*
 * Parcelable deep-link destination carrying the id of the user to be reviewed, stored as one
 * string in the parcel.
 */
package app.deeplink

import android.os.Parcel
import android.os.Parcelable

data class UserReview(
    val reviewedUserId: String,
): BaseParcelable() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserReview> = parcelableCreator { UserReview(it) }
    }

    /**
     * The id is read with !!, which holds because writeToParcel always writes this non-null field.
     */
    constructor(parcel: Parcel): this(
        reviewedUserId = parcel.readString()!!,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reviewedUserId)
    }
}
