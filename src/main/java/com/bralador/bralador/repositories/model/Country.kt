/*
 * Represents a country with its code, emoji flag and name, filled by Gson from the serialized keys
 * and passed between Android components as a Parcelable. CREATOR reads the three strings back in
 * the order writeToParcel writes them: code, emojiFlag, name.
 */
package com.bralador.bralador.repositories.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Country (
    @SerializedName("code") val code: String,
    @SerializedName("emojiFlag") val emojiFlag: String,
    @SerializedName("name") val name: String
): Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = object : Parcelable.Creator<Country> {
            // Each !! throws if the parcel holds a null at that position; reordering these reads
            // without changing writeToParcel would swap fields.
            override fun createFromParcel(source: Parcel): Country =
                Country(source.readString()!!, source.readString()!!, source.readString()!!)

            override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(emojiFlag)
        dest.writeString(name)
    }
}
