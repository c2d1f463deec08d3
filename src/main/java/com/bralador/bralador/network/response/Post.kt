/*
 * Models a post parsed from JSON: body components, contributors, preview image and text, title,
 * optional caption and view count; parcelable for Android bundles.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor.
 */
@Parcelize
data class Post(
        @SerializedName("bodyComponents") val bodyComponents: List<BodyComponent> = listOf(),
        @SerializedName("contributors") val contributors: List<LeanUser> = listOf(),
        @SerializedName("id") val id: String = "",
        @SerializedName("previewImageUrl") val previewImageUrl: String = "",
        @SerializedName("previewText") val previewText: String = "",
        @SerializedName("title") val title: String = "",
        @SerializedName("titleCaption") val titleCaption: String? = null,
        @SerializedName("viewCount") val viewCount: Int = 0
) : Parcelable
