/*
 * GoalsData carries a goal list, a life challenge id, a selection limit and an onboarding flag
 * across a Parcel. writeToParcel and the Parcel constructor must use the same field order: count,
 * each goal, id, limit, then the flag.
 */
package app.goals3

import android.os.Parcel
import android.os.Parcelable

import com.bralador.bralador.managers.server.user_journey.models.Goal
import kotlinx.parcelize.parcelableCreator

data class GoalsData(
    val goals: List<Goal>,
    val lifeChallengeId: String,
    val maxGoalsToSelect: Int,
    val isFromOnBoarding: Boolean,
): Parcelable {

    // Reads back the layout written by writeToParcel: goal count, then each goal inline.
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { parcelableCreator<Goal>().createFromParcel(parcel) },
        parcel.readString()!!, parcel.readInt(), parcel.readInt() != 0
    ) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoalsData> = object : Parcelable.Creator<GoalsData> {
            override fun createFromParcel(parcel: Parcel): GoalsData = GoalsData(parcel)

            override fun newArray(size: Int): Array<GoalsData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(goals.size)
        for (goal in goals) {
            goal.writeToParcel(parcel, flags)
        }
        parcel.writeString(lifeChallengeId)
        parcel.writeInt(maxGoalsToSelect)
        // The flag is stored as 1 or 0, and the constructor reads any nonzero value back as true.
        parcel.writeInt(if (isFromOnBoarding) 1 else 0)
    }
}
