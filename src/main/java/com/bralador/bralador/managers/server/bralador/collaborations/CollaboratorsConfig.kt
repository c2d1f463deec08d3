/*
 * Maps each collaborator key to its CollaborationValue. It is written to a parcel as an entry
 * count followed by each key and its value's fields, and a shared ParcelCreator handles reading.
 */
package com.bralador.bralador.managers.server.bralador.collaborations

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import parcel.ParcelCreator

/** Missing model: the client config's collaboration values by collaborator type. */
data class CollaboratorsConfig(
    @SerializedName("perCollaborator")
    val perCollaborator: Map<String, CollaborationValue>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollaboratorsConfig> = ParcelCreator(0) as Parcelable.Creator<CollaboratorsConfig>
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, one entry "a" with title t and color c writes 1, "a", t, c, while an empty
        // map writes only 0.
        dest.writeInt(perCollaborator.size)
        for ((key, value) in perCollaborator) {
            dest.writeString(key)
            value.writeToParcel(dest, flags)
        }
    }
}
