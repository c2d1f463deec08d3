/*
 * Parcelable holder for an optional email and phone, written and read back in that order. Either
 * string may be null.
 */
package app.deeplink

import android.os.Parcel
import android.os.Parcelable

data class ContactMe(
    val email: String?,
    val phone: String?
) : BaseParcelable() {

    companion object {
        /**
         * The reads must stay in the same order as the writes in writeToParcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<ContactMe> = parcelableCreator { ContactMe(it.readString(), it.readString()) }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        out.writeString(phone)
    }

    override fun describeContents() = 0
}
