/*
 * Holds an introduction tile: required title, body and badge plus an optional image URL, mapped
 * from JSON by Gson and passed as a Parcelable. writeToParcel emits the four strings in
 * declaration order and CREATOR reads them back in that same order.
 */
package com.bralador.bralador.repositories.recommendations_bar

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IntroductionTile(
    @SerializedName("title") val title: String,
    @SerializedName("body") val body: String,
    @SerializedName("badge") val badge: String,
    @SerializedName("imageUrl") val imageUrl: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntroductionTile> = object : Parcelable.Creator<IntroductionTile> {
            // The first three reads use !! because those properties are non-null, and throw if the
            // parcel holds null there; imageUrl is read without it so a written null stays null.
            override fun createFromParcel(source: Parcel): IntroductionTile =
                IntroductionTile(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()
                )

            override fun newArray(size: Int): Array<IntroductionTile?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * imageUrl goes last; moving it would shift every read in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(body)
        dest.writeString(badge)
        dest.writeString(imageUrl)
    }
}
