/*
 * A Parcelable title and color pair that both writes and reads itself, so its whole parcel layout
 * is defined here: two nullable strings, with the title first.
 */
package com.bralador.bralador.managers.server.bralador.collaborations

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** Missing model: a collaborator's display title and colour (hex), read by key from its config. */
data class CollaborationValue(
    @SerializedName("title")
    val title: String?,
    @SerializedName("color")
    val color: String?
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them, and a null string that was written
     * comes back as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(color)
    }

    /**
     * A companion object named CREATOR becomes the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<CollaborationValue> {
        override fun createFromParcel(parcel: Parcel): CollaborationValue = CollaborationValue(parcel)
        override fun newArray(size: Int): Array<CollaborationValue?> = arrayOfNulls(size)
    }
}
