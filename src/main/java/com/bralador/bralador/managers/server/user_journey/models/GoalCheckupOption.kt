/*
 * Lists the answers to a goal checkup and makes them Parcelable by writing only the constant's
 * name, which CREATOR later maps back to the constant.
 */
package com.bralador.bralador.managers.server.user_journey.models

import android.os.Parcel
import android.os.Parcelable

enum class GoalCheckupOption: Parcelable {

    NONE,
    NOT_THERE,
    ON_MY_WAY,
    ACHIEVED;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the name is written, so renaming a constant breaks reading any parcel written under
        // the old name.
        parcel.writeString(name)
    }

    companion object CREATOR: Parcelable.Creator<GoalCheckupOption> {

        override fun createFromParcel(parcel: Parcel): GoalCheckupOption {
            // A null string throws here, and valueOf throws IllegalArgumentException for a name
            // that matches no constant.
            val stringSwitchType = parcel.readString()!!
            return GoalCheckupOption.valueOf(stringSwitchType)
        }

        override fun newArray(descriptor: Int): Array<GoalCheckupOption?> {
            return arrayOfNulls(descriptor)
        }
    }
}
