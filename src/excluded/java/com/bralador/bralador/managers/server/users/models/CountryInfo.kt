package com.bralador.bralador.managers.server.users.models

import android.os.Parcel
import android.os.Parcelable
import com.bralador.bralador.managers.server.chat.models.ParcelableModelCreator
import com.google.gson.annotations.SerializedName

/**
 * Represents data about user country information.
 */
class CountryInfo(
    /**
     * Country code.
     */
    @SerializedName("code")
    val code: String,

    /**
     * Country name.
     */
    @SerializedName("name")
    val name: String
) : Parcelable {
    // Region generated code.

    override fun describeContents() = 0

    /**
     * Written as code then name. LocationInfo writes this inline inside its own parcel, so the
     * reader must take exactly these two strings in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CountryInfo

        if (code != other.code) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Both fields are non-null and are both compared in equals, so equal code and name always give
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "CountryInfo(code=$code, name=$name)"
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        final val CREATOR: Parcelable.Creator<CountryInfo> =
            ParcelableModelCreator(7) as Parcelable.Creator<CountryInfo>
    }
    // endregion
}
