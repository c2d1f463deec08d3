/*
 * Modal content with title, description, button title, optional image and target url, parsed by
 * Gson and passable through a Parcel. All six fields are written as strings in declaration order,
 * with type stored as its constant name. The Parcel constructor must read them back in exactly
 * that order.
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PostModal(
    @SerializedName("buttonTitle")
    val buttonTitle: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: Type,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("url")
    val url: String
) : Parcelable {
    /**
     * Only imageUrl may come back null. Every other read throws on a null string through !!, and
     * Type.valueOf throws for a name it does not know.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        Type.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buttonTitle)
        parcel.writeString(description)
        parcel.writeString(title)
        parcel.writeString(type.name)
        parcel.writeString(imageUrl)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostModal> {
        override fun createFromParcel(parcel: Parcel): PostModal {
            return PostModal(parcel)
        }

        override fun newArray(size: Int): Array<PostModal?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Gson matches the SerializedName value, while Parcel reading matches the constant name; here
     * both are DUKE_INITIAL_SURVEY.
     */
    enum class Type {
        @SerializedName("DUKE_INITIAL_SURVEY")
        DUKE_INITIAL_SURVEY
    }
}
