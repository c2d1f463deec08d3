/*
 * Parcelable deep-link destination wrapping a single nullable URL, written and read as one string
 * field in the parcel.
 */
package app.deeplink

import android.os.Parcel
import android.os.Parcelable

data class WebPage(
    val url: String?,
): BaseParcelable() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebPage> = parcelableCreator { WebPage(it) }
    }

    constructor(parcel: Parcel): this(
        url = parcel.readString(),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }
}
