/*
 * Holds one step of a life challenge with its counters, optional text and the users shown for it,
 * and writes it into a Parcel field by field.
 */
package com.bralador.bralador.managers.server.chat.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import parcel.ParcelCreator

data class LifeChallengeStep(
    @SerializedName("beenThereCount")
    val beenThereCount: Int,
    @SerializedName("followingCount")
    val followingCount: Int,
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("relatedGoalId")
    private var relatedGoalId: String?,
    @SerializedName("representingUsers")
    var representingUsers: List<RepresentingUser>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LifeChallengeStep> = ParcelCreator(27) as Parcelable.Creator<LifeChallengeStep>
    }

    /**
     * Only tells whether a related goal exists, since relatedGoalId itself is private and mutable.
     */
    val hasRelatedGoalId: Boolean
        get() = relatedGoalId != null
    override fun describeContents(): Int = 0

    /**
     * The user list is non-nullable, so it has no presence flag: its size comes first, then each
     * user. Three users write 3 followed by three user records.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(beenThereCount)
        dest.writeInt(followingCount)
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(relatedGoalId)
        dest.writeInt(representingUsers.size)
        representingUsers.forEach { it.writeToParcel(dest, flags) }
    }
}
