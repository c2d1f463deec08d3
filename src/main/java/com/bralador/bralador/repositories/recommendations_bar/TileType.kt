/*
 * Lists the tile kinds, parcelled by constant name: writeToParcel writes the name and CREATOR
 * reads it back with valueOf.
 */
package com.bralador.bralador.repositories.recommendations_bar

import android.os.Parcel
import android.os.Parcelable

enum class TileType : Parcelable {
    UNKNOWNS,
    SURVEY_REMINDER,
    REACT_TO_POSTS,
    MY_HELPER,
    JOIN_COMMUNITY,
    INTRODUCTION;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TileType> {
        /**
         * A null string fails at !!, and a name with no matching constant makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): TileType = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<TileType?> = arrayOfNulls(size)
    }
}
