/*
 * Marks an evaluation survey as WEB or BRALADOR and parcels the constant's name as a string.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable

enum class EvaluationSurveyType : Parcelable {
    WEB, BRALADOR;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<EvaluationSurveyType> {
        /**
         * Resolves the parcelled name with valueOf, which throws IllegalArgumentException on an
         * unknown name; a null string fails at !!.
         */
        override fun createFromParcel(parcel: Parcel): EvaluationSurveyType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<EvaluationSurveyType?> = arrayOfNulls(size)
    }
}
