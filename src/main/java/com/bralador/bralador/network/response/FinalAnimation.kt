/*
 * Holds a list of bullet strings and five text fields read from JSON and writes them into a
 * Parcel, and offers a shared EMPTY instance whose list is empty and strings are all "".
 */
package com.bralador.bralador.network.response

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import parcel2.ResponseParcelCreator

import com.google.gson.annotations.SerializedName

data class FinalAnimation(
    @field:SerializedName("bullets")
    val bullets: List<String>,
    @field:SerializedName("bulletsTitle")
    val bulletsTitle: String,
    @field:SerializedName("preTitle")
    val preTitle: String,
    @field:SerializedName("postTitle")
    val postTitle: String,
    @field:SerializedName("body")
    val body: String,
    @field:SerializedName("actionTitle")
    val actionTitle: String
) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Creator<FinalAnimation> = ResponseParcelCreator(16) as Creator<FinalAnimation>
        /**
         * EMPTY gives callers a ready value with no content; as a data class with only immutable
         * fields it can be shared safely across uses.
         */
        @JvmField
        val EMPTY: FinalAnimation = FinalAnimation(
            bullets = listOf(),
            bulletsTitle = "",
            preTitle = "",
            postTitle = "",
            body = "",
            actionTitle = ""
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The bullet list is written first with writeStringList, which stores the count and the
        // strings, so the reader must rebuild the list before reading bulletsTitle.
        dest.writeStringList(bullets)
        dest.writeString(bulletsTitle)
        dest.writeString(preTitle)
        dest.writeString(postTitle)
        dest.writeString(body)
        dest.writeString(actionTitle)
    }
}
