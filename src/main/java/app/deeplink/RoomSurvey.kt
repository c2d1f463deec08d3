package app.deeplink

import android.os.Parcel
import android.os.Parcelable

/** Deep link to the helper certification status; it carries no data. */
object RoomSurvey : BaseParcelable() {
    @JvmField
    val CREATOR: Parcelable.Creator<RoomSurvey> = parcelableCreator { it.readInt(); RoomSurvey }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun describeContents() = 0
}
