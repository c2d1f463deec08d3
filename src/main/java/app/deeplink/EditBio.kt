package app.deeplink

import android.os.Parcel
import android.os.Parcelable

/** Deep link to editing the user's bio; it carries no data. */
object EditBio : BaseParcelable() {
    @JvmField
    val CREATOR: Parcelable.Creator<EditBio> = parcelableCreator { it.readInt(); EditBio }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun describeContents() = 0
}
