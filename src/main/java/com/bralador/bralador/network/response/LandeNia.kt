/*
 * Holds content parsed from JSON: title, body, optional image, caption, privacy text and a
 * dismissible flag; parcelable so it can travel in Android bundles.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LandeNia(
        @SerializedName("isDismissible") val isDismissible: Boolean = false,
        @SerializedName("body") val body: String = "",
        @SerializedName("image") val image: String?,
        @SerializedName("title") val title: String = "",
        @SerializedName("caption") val caption: String? = "",
        @SerializedName("privacyText") val privacyText: String?
) : Parcelable
