/*
 * One entry in a content feed, with its text, images, optional media and the action it carries.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * action has no default and a non-null type, so it must always be given. bodyText, headerImage and
 * media are nullable, and the rest default to empty or false.
 */
@Parcelize
data class ContentItem(
        @SerializedName("action")
        val action: Action,
        @SerializedName("bodyText")
        val bodyText: String?,
        @SerializedName("headerImage")
        val headerImage: String?,
        @SerializedName("id")
        val id: String = "",
        @SerializedName("media")
        val media: Media?,
        @SerializedName("subtitle")
        val subtitle: String = "",
        @SerializedName("title")
        val title: String = "",
        @SerializedName("isNew")
        val isNew: Boolean = false,
): Parcelable
