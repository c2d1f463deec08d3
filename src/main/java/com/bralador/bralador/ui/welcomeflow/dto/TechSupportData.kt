/*
 * Carries a tech-support text, an email address and two optional strings between Android
 * components as a Parcelable. Reading is purely positional, so writeToParcel and
 * CREATOR.createFromParcel must keep the same field order.
 */
package com.bralador.bralador.ui.welcomeflow.dto

import android.os.Parcel
import android.os.Parcelable

data class TechSupportData(
    val text: String,
    val email: String,
    val emailSubject: String?,
    val techSupport: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(email)
        parcel.writeString(emailSubject)
        parcel.writeString(techSupport)
    }

    companion object CREATOR : Parcelable.Creator<TechSupportData> {
        override fun createFromParcel(parcel: Parcel): TechSupportData {
            // Reads the four strings back in the order they were written; the first two are
            // non-null by type, so a null in either position throws.
            return TechSupportData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TechSupportData?> {
            return arrayOfNulls(size)
        }
    }
}
