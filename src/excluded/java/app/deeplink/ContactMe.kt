package app.deeplink

import android.os.Parcel
import android.os.Parcelable
import app.parcel.IndexedCreator

data class ContactMe(
    val email: String?,
    val phone: String?
) : BaseParcelable() {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ContactMe> = IndexedCreator(19)
    }

    /**
     * Field order here must match the order CREATOR reads them back. Either field may be null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        out.writeString(phone)
    }

    override fun describeContents() = 0
}
