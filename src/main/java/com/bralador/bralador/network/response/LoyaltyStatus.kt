/*
 * Gathers a loyalty state from JSON: overall progress, an optional video, milestones, an optional
 * description and training URL, and a UserRole status. The Parcel layout nests the other loyalty
 * types inline: progress, a video flag and the video, a milestone count and the milestones, two
 * nullable strings, then the role's name.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.bralador.bralador.managers.server.chat.models.VideoData
import kotlinx.parcelize.parcelableCreator
import parcel2.UserRole

data class LoyaltyStatus(
        @SerializedName("progress")
        val progress: LoyaltyProgress,
        @SerializedName("video")
        val videoLink: VideoData?,
        @SerializedName("milestones")
        val milestones: List<LoyaltyMilestone>,
        @SerializedName("description")
        val description: String?,
        @SerializedName("trainingUrl")
        val trainingUrl: String?,
        @SerializedName("status")
        val status: UserRole
) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes. List(n) calls the milestone CREATOR n times,
     * so a count of 0 gives an empty list. The role is rebuilt from the name stored by
     * writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
            LoyaltyProgress.CREATOR.createFromParcel(parcel),
            parcel.readInt().let { nonNull ->
                if (nonNull != 0) parcelableCreator<VideoData>().createFromParcel(parcel) else null
            },
            List(parcel.readInt()) { LoyaltyMilestone.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            parcel.readString(),
            UserRole.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        progress.writeToParcel(parcel, flags)
        // A presence flag precedes the optional video
        if (videoLink == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The video writes itself, so the read side must use the matching VideoData creator
            // from parcelableCreator.
            videoLink.writeToParcel(parcel, flags)
        }
        // Milestones are written as a count followed by each entry
        parcel.writeInt(milestones.size)
        for (milestone in milestones) {
            milestone.writeToParcel(parcel, flags)
        }
        parcel.writeString(description)
        parcel.writeString(trainingUrl)
        parcel.writeString(status.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyStatus> = object : Parcelable.Creator<LoyaltyStatus> {
            override fun createFromParcel(parcel: Parcel): LoyaltyStatus = LoyaltyStatus(parcel)

            override fun newArray(size: Int): Array<LoyaltyStatus?> = arrayOfNulls(size)
        }
    }
}
