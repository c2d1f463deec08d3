/*
 * Holds one post summary as Gson reads it from JSON, and is parcelable so it can be passed in a
 * Bundle.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only previewImageUrl may be null; id, previewText and title are declared as non-null Strings.
 */
@Parcelize
data class ContentPostLeanItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("previewText")
    val previewText: String,
    @SerializedName("previewImageUrl")
    val previewImageUrl: String?,
    @SerializedName("title")
    val title: String
) : Parcelable
