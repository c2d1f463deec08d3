package com.bralador.bralador.managers.server.users.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.bralador.bralador.managers.server.chat.models.ParcelableModelCreator

/**
 * The JSON key is challengePracticeId while the property is challengeId, so renaming the property
 * doesn't affect parsing.
 */
data class UserChallengeCompleteResponse(
    @SerializedName("challengePracticeId")
    val challengeId: String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(challengeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserChallengeCompleteResponse> = ParcelableModelCreator(20) as Parcelable.Creator<UserChallengeCompleteResponse>
    }
}
