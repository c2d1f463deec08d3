/*
 * Carries one session id through an Android Parcel as a single string, so the id can travel inside
 * an Intent or a Bundle.
 */
package com.bralador.bralador.ui.aggregated_architecture.mentored_session.dto

import android.os.Parcel
import android.os.Parcelable

data class InputData(val sessionId: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sessionId)
    }

    companion object CREATOR : Parcelable.Creator<InputData> {
        /**
         * Throws if the parcel holds a null string in place of the id.
         */
        override fun createFromParcel(parcel: Parcel): InputData =
            InputData(parcel.readString()!!)

        override fun newArray(size: Int): Array<InputData?> = arrayOfNulls(size)
    }
}
