/*
 * Holds one selected goal that Gson maps from JSON and that Android passes between components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order: four
 * strings, then a presence flag followed by the optional status, then the achieved text. CREATOR
 * rebuilds instances through the Parcel constructor.
 */
package com.bralador.bralador.managers.server.user_journey.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import com.bralador.bralador.managers.server.user_journey.models.GoalCheckupOption as GoalStatus

data class SelectedGoal constructor(
    @SerializedName("goalId") val goalId: String = "",
    @SerializedName("goalTitle") val goalTitle: String = "",
    @SerializedName("id") val id: String = "",
    @SerializedName("lifeChallengeId") private val lifeChallengeId: String = "",
    @SerializedName("completionState") private val _completionState: GoalStatus?,
    @SerializedName("achievedText") val achievedText: String?

): Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null string becomes an
     * empty string for the first four fields, while achievedText stays nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        if (parcel.readInt() != 0) GoalStatus.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()
    )

    /**
     * Callers never get null here: a status missing from the JSON or the parcel reads as NONE. The
     * raw null is kept, so it round-trips through the parcel as flag 0.
     */
    val completionState: GoalStatus
        get() = _completionState ?: GoalStatus.NONE

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goalId)
        parcel.writeString(goalTitle)
        parcel.writeString(id)
        parcel.writeString(lifeChallengeId)
        // Presence flag, then the status' own parcel data when set
        if (_completionState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            _completionState.writeToParcel(parcel, flags)
        }
        parcel.writeString(achievedText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectedGoal> {
        override fun createFromParcel(parcel: Parcel): SelectedGoal {
            return SelectedGoal(parcel)
        }

        override fun newArray(size: Int): Array<SelectedGoal?> {
            return arrayOfNulls(size)
        }
    }
}
