/*
 * A Parcelable CollaborationsState holding a map from key to CollaborationValue. writeToParcel
 * writes the entry count and then each key followed by its value. The Parcel constructor reads
 * them back in that same order, so the two must change together.
 */
package com.bralador.bralador.managers.server.bralador.collaborations

import android.os.Parcel
import android.os.Parcelable
import collaboration.CollaborationsState

data class PerCollaborator(val perCollaborator: Map<String, CollaborationValue>) : Parcelable, CollaborationsState {
    /**
     * readString can return null, so the map is built with nullable keys and then cast.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        mutableMapOf<String?, CollaborationValue>().apply {
            // The count is read once, as the upper bound of the range.
            for (i in 0 until parcel.readInt()) {
                put(parcel.readString(), CollaborationValue(parcel))
            }
        } as Map<String, CollaborationValue>
    )

    /**
     * Returns null when no entry exists for type.
     */
    override fun getCollaborationValue(type: String): CollaborationValue? {
        return perCollaborator[type]
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(perCollaborator.size)

        for ((key, value) in perCollaborator) {
            out.writeString(key)
            // The value writes itself inline, and CollaborationValue(parcel) reads it back in
            // place.
            value.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PerCollaborator> {
        override fun createFromParcel(parcel: Parcel): PerCollaborator {
            return PerCollaborator(parcel)
        }

        override fun newArray(size: Int): Array<PerCollaborator?> {
            return arrayOfNulls(size)
        }
    }
}
