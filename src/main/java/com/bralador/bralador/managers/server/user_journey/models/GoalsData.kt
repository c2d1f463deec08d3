/*
 * Holds the goals offered for one life challenge, the selection limit and an onboarding flag, with
 * hand-written parcelling. writeToParcel puts down the goal count, each goal, the challenge id,
 * the limit and the flag as an int. createFromParcel reads them back in exactly that order, so any
 * change to one side must be made to the other.
 */
package com.bralador.bralador.managers.server.user_journey.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class GoalsData (
        val goals: MutableList<Goal>,
        val lifeChallengeId: String,
        val maxGoalsToSelect: Int,
        val isFromOnBoarding: Boolean
) : Parcelable {
    override fun describeContents(): Int  = 0

    override fun writeToParcel(parcel: Parcel, writeFlags: Int) {
        // The count comes first so the reader knows how many goals follow; for 3 goals it writes
        // 3, then three goal records.
        parcel.writeInt(goals.size)
        // Goals are written inline with no null marker, so the reader calls Goal's creator directly,
        // once per counted goal.
        goals.forEach { it.writeToParcel(parcel, writeFlags) }
        parcel.writeString(lifeChallengeId)
        parcel.writeInt(maxGoalsToSelect)
        // The Boolean is stored as an int: true is 1 and false is 0.
        parcel.writeInt(if (isFromOnBoarding) 1 else 0)
    }

    companion object CREATOR: Parcelable.Creator<GoalsData> {

        override fun createFromParcel(parcel: Parcel): GoalsData {
            // Always rebuilt as a new mutable list, whatever list the writer held.
            val goalsList = mutableListOf<Goal>()
            val goalsSize = parcel.readInt()

            for (i in 0 until goalsSize) {
                // parcelableCreator fetches Goal's Parcelable creator, which reads one inline goal
                // record per loop pass.
                goalsList.add(parcelableCreator<Goal>().createFromParcel(parcel))
            }

            // The id was written non-null, so a null here means the parcel is out of step with
            // writeToParcel, and !! then throws.
            val lifeChallengeId = parcel.readString()!!
            val maxGoalsToSelect = parcel.readInt()
            // Any non-zero value reads as true, matching the 1 written for true.
            val isFromOnBoarding = parcel.readInt() != 0

            return GoalsData(goalsList, lifeChallengeId, maxGoalsToSelect, isFromOnBoarding)
        }

        override fun newArray(descriptor: Int): Array<GoalsData?> {
            return arrayOfNulls(descriptor)
        }
    }
}
