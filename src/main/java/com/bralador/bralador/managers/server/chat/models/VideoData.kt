/*
 * Carries a video URL and its thumbnail URL, mapped from JSON keys by Gson and passable between
 * Android components as Parcelable or Serializable.
 */
package com.bralador.bralador.managers.server.chat.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class VideoData(
    @SerializedName("url")
    val url: String,
    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String
) : Serializable, Parcelable
