/*
 * Carries a helper tile's caption, image URL and name under Gson keys, with defaults of null, or
 * an empty string for name, when a caller omits them; as a Parcelable it writes and reads caption,
 * imageUrl, name in that order.
 */
package com.bralador.bralador.repositories.recommendations_bar

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MyHelperTile(
    @SerializedName("caption") val caption: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("name") val name: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyHelperTile> = object : Parcelable.Creator<MyHelperTile> {
            // name is non-null, so its read uses !!; an empty name is written as an empty string
            // and comes back as one, while caption and imageUrl may come back null.
            override fun createFromParcel(source: Parcel): MyHelperTile =
                MyHelperTile(source.readString(), source.readString(), source.readString()!!)

            override fun newArray(size: Int): Array<MyHelperTile?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(caption)
        dest.writeString(imageUrl)
        dest.writeString(name)
    }
}
