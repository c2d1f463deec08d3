/*
 * Lists chat user flags that Gson reads from either the upper-case or lower-case JSON name and
 * writes under the upper-case one. In a Parcel, each flag is stored as its constant name and
 * rebuilt with valueOf. Renaming a constant therefore breaks reading parcels written before the
 * rename.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

enum class InstantChatUserFlag : Parcelable {
    @SerializedName("ACCEPT", alternate = ["accept"])
    ACCEPT,
    @SerializedName("REQUEST", alternate = ["request"])
    REQUEST,
    @SerializedName("REQUEST_POTENTIAL_ACCEPT", alternate = ["request_potential_accept"])
    REQUEST_POTENTIAL_ACCEPT,
    @SerializedName("WELCOME_NEW_USER", alternate = ["welcome_new_user"])
    WELCOME_NEW_USER,
    @SerializedName("OFF", alternate = ["off"])
    OFF;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<InstantChatUserFlag>{
        override fun createFromParcel(parcel: Parcel): InstantChatUserFlag {
            // valueOf throws IllegalArgumentException for an unknown name, and !! throws if the
            // stored string is null.
            return InstantChatUserFlag.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InstantChatUserFlag?> {
            return arrayOfNulls(size)
        }
    }
}
