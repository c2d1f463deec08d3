package com.bralador.bralador.managers.server.users.models

import android.os.Parcel
import android.os.Parcelable
import com.bralador.bralador.managers.server.chat.models.ParcelableModelCreator
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Represents data about user's buddy/helper program status.
 */
class BuddyProgram(
    /**
     * Whether this user is a lead helper
     */
    @SerializedName("isLeadHelper")
    val isLeadHelper: Boolean,

    /**
     * Whether this user is a helper
     */
    @SerializedName("isHelper")
    val isHelper: Boolean,

    /**
     * Whether this user is a buddy
     */
    @SerializedName("isBuddy")
    val isBuddy: Boolean,


    /**
     * Whether this user is the logged-in user's helper
     */
    @SerializedName("isMyHelper")
    val isMyHelper: Boolean,

    /**
     * Whether this user is the logged-in user's buddy
     */
    @SerializedName("isMyBuddy")
    val isMyBuddy: Boolean,

    /**
     * How this user introduces their helper.
     */
    @SerializedName("helperIntroduction")
    val helperIntroduction: String? = null
) : Parcelable, Serializable {
    // Region generated code.

    override fun describeContents() = 0

    /**
     * compareTo(false) writes 1 for true and 0 for false. The five flags and then the string carry
     * no field names, so any reader must take them back in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(isLeadHelper.compareTo(false))
        dest.writeInt(isHelper.compareTo(false))
        dest.writeInt(isBuddy.compareTo(false))
        dest.writeInt(isMyHelper.compareTo(false))
        dest.writeInt(isMyBuddy.compareTo(false))
        dest.writeString(helperIntroduction)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass instead of using an is check means an instance of a subclass is
        // never equal to a BuddyProgram.
        if (javaClass != other?.javaClass) return false

        other as BuddyProgram

        if (isLeadHelper != other.isLeadHelper) return false
        if (isHelper != other.isHelper) return false
        if (isBuddy != other.isBuddy) return false
        if (isMyHelper != other.isMyHelper) return false
        if (isMyBuddy != other.isMyBuddy) return false
        if (helperIntroduction != other.helperIntroduction) return false

        return true
    }

    /**
     * On the JVM a Boolean hashes to 1231 for true and 1237 for false. Each step multiplies by 31,
     * so the same flag values in different fields give different hashes.
     */
    override fun hashCode(): Int {
        var result = isLeadHelper.hashCode()
        result = 31 * result + isHelper.hashCode()
        result = 31 * result + isBuddy.hashCode()
        result = 31 * result + isMyHelper.hashCode()
        result = 31 * result + isMyBuddy.hashCode()
        result = 31 * result + (helperIntroduction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BuddyProgram(isLeadHelper=$isLeadHelper, isHelper=$isHelper, isBuddy=$isBuddy, isMyHelper=$isMyHelper, isMyBuddy=$isMyBuddy, helperIntroduction=$helperIntroduction)"
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        final val CREATOR: Parcelable.Creator<BuddyProgram> =
            ParcelableModelCreator(3) as Parcelable.Creator<BuddyProgram>
    }
    // endregion
}
