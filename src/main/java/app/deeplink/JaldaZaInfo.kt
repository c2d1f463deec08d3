/*
 * Parcelable wrapper for a single session id. The creator asserts that the id is non-null when
 * reading.
 */
package app.deeplink

import android.os.Parcel
import android.os.Parcelable

data class JaldaZaInfo(
    val sessionId: String,
) : BaseParcelable() {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<JaldaZaInfo> = parcelableCreator { JaldaZaInfo(it.readString()!!) }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sessionId)
    }

    override fun describeContents() = 0
}
