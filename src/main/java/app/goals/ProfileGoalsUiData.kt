/*
 * Holds one goal row's display fields and writes them to a Parcel in declaration order, with the
 * flag stored as 1 or 0.
 */
package app.goals

import android.os.Parcel
import android.os.Parcelable
import app.parcelable.ParcelCreator
import com.bralador.bralador.managers.server.user_journey.models.GoalCheckupOption as GoalStatus

data class ProfileGoalsUiData(
    val id: String,
    val title: String,
    val completionState: GoalStatus,
    val achievedText: String?,
    val isMyProfile: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        // The status writes its own fields, so a reader must consume them between title and
        // achievedText.
        completionState.writeToParcel(parcel, flags)
        parcel.writeString(achievedText)
        parcel.writeInt(if (isMyProfile) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileGoalsUiData> = ParcelCreator(6) as Parcelable.Creator<ProfileGoalsUiData>
    }
}
