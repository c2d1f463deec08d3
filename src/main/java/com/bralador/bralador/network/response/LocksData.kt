/*
 * Per-room permission flags that Gson parses and that can also travel in a Parcel. Each boolean is
 * written as an int, 1 for true and 0 for false. The Parcel constructor must read roomId, canWrite
 * and canJoinRoom in the same order writeToParcel writes them.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LocksData (
    @Expose
    @SerializedName("roomId")
    val roomId: String,
    @Expose
    @SerializedName("canWrite")
    val canWrite: Boolean,
    @Expose
    @SerializedName("canJoinRoom")
    val canJoinRoom: Boolean): Parcelable {

    /**
     * !! throws if roomId was written as null, and any nonzero int reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roomId)
        parcel.writeInt(if (canWrite) 1 else 0)
        parcel.writeInt(if (canJoinRoom) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocksData> {
        override fun createFromParcel(parcel: Parcel): LocksData {
            return LocksData(parcel)
        }

        override fun newArray(size: Int): Array<LocksData?> {
            return arrayOfNulls(size)
        }
    }
}
