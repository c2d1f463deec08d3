/*
 * Represents a compact user record from JSON that can travel as either a Serializable or a
 * Parcelable, and picks the name to show from its nickname, first name and full name. Both name
 * methods treat a blank nickname as missing.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import com.bralador.bralador.managers.server.users.models.UserBadge
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import parcel2.ResponseParcelCreator

data class LeanUser(
    @field:SerializedName("id") val id: String = "",
    @field:SerializedName("firstName") private var firstName: String? = null,
    @field:SerializedName("lastName") private val lastName: String? = null,
    @field:SerializedName("fullName") private val fullName: String? = null,
    @field:SerializedName("image") val image: String? = null,
    @field:SerializedName("badge") val badge: UserBadge? = null,
    @field:SerializedName("nickName") private val nickName: String? = null,
    @field:SerializedName("collaborationUserType") val collaborationUserType: String? = null,
    @field:SerializedName("representingColor") val representingColor: String? = null
) : Serializable, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeanUser> = ResponseParcelCreator(29) as Parcelable.Creator<LeanUser>
    }

    // Nickname if set, otherwise first name, then full name, then empty.
    fun getDisplayName(): String {
        // Blank counts as unset, so a nickname of two spaces with no first name falls through to
        // fullName; the result is never null, and lastName is never used.
        val nickName = this.nickName
        if (!(nickName == null || nickName.isBlank())) {
            return this.nickName!!
        }
        return this.firstName ?: this.fullName ?: ""
    }

    // Nickname if set, otherwise the full name.
    fun getPreferredName(): String? {
        // Unlike getDisplayName, this skips firstName and returns null when the nickname is blank
        // and fullName is null.
        val nickName = this.nickName
        return if (nickName == null || nickName.isBlank()) this.fullName else this.nickName
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.firstName)
        parcel.writeString(this.lastName)
        parcel.writeString(this.fullName)
        parcel.writeString(this.image)
        // Only the badge's name string is written, after a 1 marker, or a lone 0 when there is no
        // badge, so a reader must rebuild the UserBadge from that string.
        if (this.badge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(this.badge.name)
        }
        parcel.writeString(this.nickName)
        parcel.writeString(this.collaborationUserType)
        parcel.writeString(this.representingColor)
    }
}
