/*
 * Writes a year picker's settings into a Parcel: the title, button text and picker type's enum
 * name as strings, then each optional year as a 0/1 presence flag. A year follows its flag only
 * when present, so the CREATOR must read them back in this order.
 */
package com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates.picker

import android.os.Parcel
import android.os.Parcelable

data class InputParams(
    val title: String?,
    val btnText: String,
    val type: YearPickerBottomSheetFragment.YearPickerType,
    val minYear: Int?,
    val maxYear: Int?,
    val current: Int?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(btnText)
        parcel.writeString(type.name)
        // A null year writes only the flag 0, while min year 2000 writes 1 then 2000.
        if (minYear == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(minYear)
        }
        if (maxYear == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(maxYear)
        }
        if (current == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(current)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InputParams> = InputParamsCreator()
    }
}
