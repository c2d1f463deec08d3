/*
 * Parcelable pair of title and subtitle for the zip code dialog.
 */
package app.zipcode.ui

import android.os.Parcel
import android.os.Parcelable

data class ZipCodeDisplayOptions(
    val title: String,
    val subtitle: String,
) : Parcelable {
    /**
     * Fields are read in the order they are written, and a null string becomes empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so that Android's Parcelable lookup finds it.
     */
    companion object CREATOR : Parcelable.Creator<ZipCodeDisplayOptions> {
        override fun createFromParcel(parcel: Parcel): ZipCodeDisplayOptions =
            ZipCodeDisplayOptions(parcel)

        override fun newArray(size: Int): Array<ZipCodeDisplayOptions?> = arrayOfNulls(size)
    }
}
