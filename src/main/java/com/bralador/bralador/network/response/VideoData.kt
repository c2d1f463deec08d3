/*
 * A parcelable video entry: url is required, while title and thumbnail may be null.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoData(
    @SerializedName("title") val title: String?,
    @SerializedName("url") val url: String,
    @SerializedName("thumbnail") val thumbnail: String?
) : Parcelable
