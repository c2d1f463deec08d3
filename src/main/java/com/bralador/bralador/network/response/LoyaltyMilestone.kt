/*
 * Models a loyalty milestone that Gson fills from JSON and that Android can pass between
 * components as a Parcel. Writing and reading must handle the fields in the same order: title,
 * subtitle, completion date, a presence flag with the optional action, then the nested progress
 * record.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class LoyaltyMilestone(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("completedAt")
    val completedAt: Date?,
    @SerializedName("action")
    val action: Action?,
    @SerializedName("progress")
    val progress: LoyaltyProgress
) : Parcelable {
    data class Action(
            @SerializedName("deeplink")
            val link: String,
            @SerializedName("title")
            val text: String
    ) : Parcelable {

        /**
         * Reads the two strings in the order writeToParcel writes them, and the non-null
         * assertions throw if a null string was stored.
         */
        private constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(link)
            parcel.writeString(text)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Action> = object : Parcelable.Creator<Action> {
                override fun createFromParcel(parcel: Parcel): Action = Action(parcel)

                override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)
            }
        }
    }

    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readSerializable() as Date?,
            parcel.readInt().let {
                // A flag of 1 means the action's two strings follow. A flag of 0 means nothing
                // follows, so the action is null and the next bytes belong to the progress record.
                if (it != 0) Action.CREATOR.createFromParcel(parcel) else null
            },
            LoyaltyProgress.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // A null date is written as null, and the cast to Date? on the read side restores it as
        // null.
        parcel.writeSerializable(completedAt)
        // A presence flag precedes the optional action
        if (action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            action.writeToParcel(parcel, flags)
        }
        // Progress is written inline with no flag because the property is non-null, and the read
        // side calls the LoyaltyProgress CREATOR directly.
        progress.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyMilestone> = object : Parcelable.Creator<LoyaltyMilestone> {
            override fun createFromParcel(parcel: Parcel): LoyaltyMilestone = LoyaltyMilestone(parcel)

            override fun newArray(size: Int): Array<LoyaltyMilestone?> = arrayOfNulls(size)
        }
    }
}
