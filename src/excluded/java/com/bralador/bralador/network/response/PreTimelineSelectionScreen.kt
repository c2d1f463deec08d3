package com.bralador.bralador.network.response

import android.os.Parcelable
import gf.b_2
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to an empty string, so no field can be null.
 */
@Parcelize
data class PreTimelineSelectionScreen(
        @b_2("body") val body: String = "",
        @b_2("CTAText") val ctaText: String = "",
        @b_2("image") val image: String = "",
        @b_2("title") val title: String = ""
) : Parcelable
