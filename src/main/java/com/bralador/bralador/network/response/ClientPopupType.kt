/*
 * Lists the kinds of popup the client can show and makes them Parcelable by writing each
 * constant's name as one string. A parcel is read back by that name, so renaming a constant breaks
 * parcels written before the rename, while reordering constants does not.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable

enum class ClientPopupType : Parcelable {
    NO_POPUP,
    APP_QUESTIONNAIRE,
    UPDATE_JOURNEY,
    GOAL_CHECKUP,
    HUMANA_SURVEY,
    ZIPCODE,
    HELPER_ENROLL_ACKNOWLEDGE,
    ACTIONABLE_DIALOG,
    HELPER_TRAINEE_ENROLL_ACKNOWLEDGE,
    EVALUATION_SURVEY,
    TYPEFORM_SCREEN;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ClientPopupType> {
        /**
         * Reads back the name that writeToParcel wrote. An unknown name makes valueOf throw
         * IllegalArgumentException, and a null string fails the !! check with
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): ClientPopupType
                = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ClientPopupType?> = arrayOfNulls(size)
    }
}
