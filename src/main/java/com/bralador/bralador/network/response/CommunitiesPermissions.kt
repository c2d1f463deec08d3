/*
 * Wraps the LocksData list read from the JSON "items" key and implements Parcelable by hand.
 * writeToParcel writes a count followed by each element inline, and createFromParcel reads the
 * count first and then rebuilds that many LocksData in the same order.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommunitiesPermissions(
    @SerializedName("items") @Expose val communitiesLocks: List<LocksData>

): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells the reader how many elements follow; an empty list writes just 0.
        parcel.writeInt(communitiesLocks.size)
        communitiesLocks.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommunitiesPermissions> {
        override fun createFromParcel(parcel: Parcel): CommunitiesPermissions {
            val size = parcel.readInt()
            val communitiesLocks = ArrayList<LocksData>(size)

            // For example, a count of 3 reads three LocksData objects in turn from the parcel.
            for(locks in 0 until size) {
                communitiesLocks.add(LocksData.createFromParcel(parcel))
            }
            return CommunitiesPermissions(communitiesLocks)
        }

        override fun newArray(size: Int): Array<CommunitiesPermissions?> {
            return arrayOfNulls(size)
        }
    }
}
