/*
 * Says whether a questionnaire answer came through a DIALOG or was DIRECT, and parcels the
 * constant's name as a string.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable

enum class QuestionnaireAnswerType : Parcelable {
    DIALOG,
    DIRECT;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<QuestionnaireAnswerType> {
        /**
         * A name that matches no constant makes valueOf throw, so renaming a constant breaks
         * reading parcels written earlier.
         */
        override fun createFromParcel(parcel: Parcel): QuestionnaireAnswerType
                = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<QuestionnaireAnswerType?> = arrayOfNulls(size)
    }
}
