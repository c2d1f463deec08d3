/*
 * Parcelable deep-link destination that carries only a nullable URL string, written and read back
 * as the single field of the parcel.
 */
package app.deeplink

import android.os.Parcel
import android.os.Parcelable

data class UnrecognizedDeepLink(
    val url: String?,
): BaseParcelable() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnrecognizedDeepLink> = parcelableCreator { UnrecognizedDeepLink(it) }
    }

    constructor(parcel: Parcel): this(
        url = parcel.readString(),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }
}
