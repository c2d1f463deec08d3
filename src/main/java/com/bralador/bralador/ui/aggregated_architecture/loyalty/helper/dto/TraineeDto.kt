/*
 * Carries the trainee screen content (status, training url, video, texts and two actions) and
 * writes it to and reads it from a Parcel by hand. writeToParcel and createFromParcel must keep
 * the same field order. Each nullable object field is preceded by an int flag, 0 for null and 1
 * for present, while string fields are written directly. Changing the order or a flag on one side
 * only shifts every later read.
 */
package com.bralador.bralador.ui.aggregated_architecture.loyalty.helper.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.bralador.bralador.network.response.Action
import com.bralador.bralador.network.response.LoyaltyFlowStatus
import com.bralador.bralador.network.response.VideoData

data class TraineeDto(
    val status: LoyaltyFlowStatus? = null,
    val trainingUrl: String? = null,
    val video: VideoData? = null,
    val title: String? = null,
    val body: String? = null,
    val primaryAction: Action? = null,
    val secondaryAction: Action? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TraineeDto> {
        override fun createFromParcel(parcel: Parcel): TraineeDto {
            return TraineeDto(
                status = parcel.readInt().takeIf { it != 0 }?.let { LoyaltyFlowStatus.valueOf(parcel.readString()!!) },
                trainingUrl = parcel.readString(),
                video = parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<VideoData>().createFromParcel(parcel) },
                title = parcel.readString(),
                body = parcel.readString(),
                primaryAction = parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<Action>().createFromParcel(parcel) },
                secondaryAction = parcel.takeIf { it.readInt() != 0 }?.let { parcelableCreator<Action>().createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<TraineeDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        status.let { parcel.writeInt(if (it == null) 0 else 1); it?.let { nStatus -> parcel.writeString(nStatus.name) } }
        parcel.writeString(trainingUrl)
        // Nested objects are written inline after their flag, so their creator reads from the
        // current parcel position.
        video.let { parcel.writeInt(if (it == null) 0 else 1); it?.writeToParcel(parcel, flags) }
        parcel.writeString(title)
        parcel.writeString(body)
        primaryAction.let { parcel.writeInt(if (it == null) 0 else 1); it?.writeToParcel(parcel, flags) }
        secondaryAction.let { parcel.writeInt(if (it == null) 0 else 1); it?.writeToParcel(parcel, flags) }
    }
}
