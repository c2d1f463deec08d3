/*
 * Holds media attached to a message: an optional video, an optional image and an optional reveal
 * flag. It is both Serializable and Parcelable. In the Parcel form, each nullable object or
 * boolean is preceded by its own presence int.
 */
package com.bralador.bralador.managers.server.chat.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import parcel.ParcelCreator

data class MediaData(
    @SerializedName("video")
    val video: VideoData?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("disableTapToReveal")
    val disableTapToReveal: Boolean?
) : Serializable, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaData> = ParcelCreator(28) as Parcelable.Creator<MediaData>
    }
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null video writes a single 0; otherwise a 1 is written, followed by the video's
        // fields.
        video.let {
            if(it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        // writeString carries null itself, so the image needs no separate flag.
        dest.writeString(image)
        // When set, the nullable Boolean takes two ints: true becomes 1, 1 and false becomes 1, 0.
        // Null is a single 0.
        disableTapToReveal.let {
            if(it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if(it) 1 else 0)
            }
        }
    }
}
