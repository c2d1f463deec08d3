package com.bralador.bralador.managers.server.users.models

import android.os.Parcel
import android.os.Parcelable
import com.bralador.bralador.managers.server.chat.models.ParcelableModelCreator
import com.google.gson.annotations.SerializedName

/**
 * Represents the college info data class.
 */
class CollegeInfo(
    /**
     * College id.
     */
    @JvmField
    val id: Long,

    /**
     * College's country.
     */
    @SerializedName("country")
    val country: String,

    /**
     * College name.
     */
    @SerializedName("name")
    val name: String
) : Parcelable {
    // Region generated code.

    override fun describeContents() = 0

    /**
     * The id goes first as a long, then country and name as strings. Reading must follow the same
     * order and types.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(country)
        dest.writeString(name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CollegeInfo

        if (id != other.id) return false
        if (country != other.country) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // A Long hash folds the high 32 bits into the low 32 bits, so id 5 starts the result at 5.
        // country and name are non-null, so they are hashed without a null check.
        var result = id.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "CollegeInfo(id=$id, country=$country, name=$name)"
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        final val CREATOR: Parcelable.Creator<CollegeInfo> =
            ParcelableModelCreator(5) as Parcelable.Creator<CollegeInfo>
    }
    // endregion
}
