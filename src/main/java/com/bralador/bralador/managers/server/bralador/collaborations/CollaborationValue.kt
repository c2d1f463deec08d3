package com.bralador.bralador.managers.server.bralador.collaborations

import android.os.Parcel
import android.os.Parcelable

/**
 * One collaboration type's display values: its title and its colour (a hex string such as
 * "#RRGGBB"). Parcelled as title then color.
 */
data class CollaborationValue(val title: String?, val color: String?) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(color)
    }

    companion object CREATOR : Parcelable.Creator<CollaborationValue> {
        override fun createFromParcel(parcel: Parcel): CollaborationValue = CollaborationValue(parcel)

        override fun newArray(size: Int): Array<CollaborationValue?> = arrayOfNulls(size)
    }
}
