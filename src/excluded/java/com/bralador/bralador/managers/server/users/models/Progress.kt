package com.bralador.bralador.managers.server.users.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.bralador.bralador.managers.server.chat.models.ParcelableModelCreator
import util.ParcelHelpers

data class Progress(
    @SerializedName("currentDayIndex") val currentDayIndex: Int = 0,
    @SerializedName("milestoneIndexes") val milestoneIndexes: List<Int> = listOf(),
    @SerializedName("totalDays") val totalDays: Int = 0
) :
    Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(currentDayIndex)
        // ParcelHelpers writes the list between the two ints, so the read side must consume it
        // before reading totalDays. Each element is written as one int.
        ParcelHelpers.listIterator(milestoneIndexes, dest).forEach { dest.writeInt(it as Int) }
        dest.writeInt(totalDays)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Progress> = ParcelableModelCreator(15) as Parcelable.Creator<Progress>
    }
}
