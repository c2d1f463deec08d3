package app.deeplink

import android.os.Parcel
import android.os.Parcelable

/** Deep link to joining a community; it carries no data. */
object JoinCommunities : BaseParcelable() {
    @JvmField
    val CREATOR: Parcelable.Creator<JoinCommunities> = parcelableCreator { it.readInt(); JoinCommunities }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun describeContents() = 0
}
