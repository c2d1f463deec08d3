package app.deeplink

import android.os.Parcel
import android.os.Parcelable

/** Deep link to joining a community; it carries no data. */
object StepType : BaseParcelable() {
    @JvmField
    val CREATOR: Parcelable.Creator<StepType> = parcelableCreator { it.readInt(); StepType }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun describeContents() = 0
}
