package app.deeplink

import android.os.Parcel
import android.os.Parcelable

/** Deep link to the helper certification status; it carries no data. */
object HelperCertificationStatus : BaseParcelable() {
    @JvmField
    val CREATOR: Parcelable.Creator<HelperCertificationStatus> = parcelableCreator { it.readInt(); HelperCertificationStatus }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun describeContents() = 0
}
