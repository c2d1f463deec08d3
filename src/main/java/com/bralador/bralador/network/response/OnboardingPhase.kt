/*
 * Marks an onboarding phase as PRE_INTRO or POST_SURVEY and parcels the constant's name as a
 * string.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable

enum class OnboardingPhase : Parcelable {
    PRE_INTRO, POST_SURVEY;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<OnboardingPhase> {
        /**
         * Uses valueOf on the stored name; an unrecognised name throws IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): OnboardingPhase
                = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<OnboardingPhase?> = arrayOfNulls(size)
    }
}
