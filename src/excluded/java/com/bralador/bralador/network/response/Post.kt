package com.bralador.bralador.network.response

import android.os.Parcelable
import gf.b_2
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so Post() is valid: empty lists, blank strings, zero views. Only
 * titleCaption can be null.
 */
@Parcelize
data class Post(
        @b_2("bodyComponents") val bodyComponents: List<BodyComponent> = listOf(),
        @b_2("contributors") val contributors: List<LeanUser> = listOf(),
        @b_2("id") val id: String = "",
        @b_2("previewImageUrl") val previewImageUrl: String = "",
        @b_2("previewText") val previewText: String = "",
        @b_2("title") val title: String = "",
        @b_2("titleCaption") val titleCaption: String? = null,
        @b_2("viewCount") val viewCount: Int = 0
) : Parcelable
