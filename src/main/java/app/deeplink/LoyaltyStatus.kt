package app.deeplink

import android.os.Parcel
import android.os.Parcelable

/** Deep link to the user's loyalty status; it carries no data. */
object LoyaltyStatus : BaseParcelable() {
    @JvmField
    val CREATOR: Parcelable.Creator<LoyaltyStatus> = parcelableCreator { it.readInt(); LoyaltyStatus }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun describeContents() = 0
}
