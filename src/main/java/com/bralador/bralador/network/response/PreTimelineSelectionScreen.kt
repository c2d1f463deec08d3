/*
 * Holds title, body, image and ctaText strings from JSON, where ctaText is read from the
 * capitalised key CTAText; all default to empty.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreTimelineSelectionScreen(
        @SerializedName("body") val body: String = "",
        @SerializedName("CTAText") val ctaText: String = "",
        @SerializedName("image") val image: String = "",
        @SerializedName("title") val title: String = ""
) : Parcelable
