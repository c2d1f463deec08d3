package com.bralador.bralador.network.response

import android.os.Parcelable
import gf.b_2
import kotlinx.parcelize.Parcelize

/**
 * Caption defaults to an empty string, not null. Image and privacyText have no default, so they
 * must be passed, even as null.
 */
@Parcelize
data class LandeNia(
        @b_2("isDismissible") val isDismissible: Boolean = false,
        @b_2("body") val body: String = "",
        @b_2("image") val image: String?,
        @b_2("title") val title: String = "",
        @b_2("caption") val caption: String? = "",
        @b_2("privacyText") val privacyText: String?
) : Parcelable
