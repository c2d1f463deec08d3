package app.deeplink

import android.os.Parcel
import android.os.Parcelable
import app.parcel.IndexedCreator

data class JaldaZaInfo(
    val sessionId: String,
) : BaseParcelable() {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<JaldaZaInfo> = IndexedCreator(28)
    }

    /**
     * CREATOR must read back exactly this one string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sessionId)
    }

    override fun describeContents() = 0
}
