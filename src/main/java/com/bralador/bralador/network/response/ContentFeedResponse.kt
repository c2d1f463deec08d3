/*
 * A content feed: a title and subtitle plus its items, read from JSON by Gson.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * With every property defaulted, an absent title, subtitle or item list becomes empty rather than
 * null.
 */
@Parcelize
data class ContentFeedResponse(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("subtitle")
    val subtitle: String = "",
    @SerializedName("contentItems")
    val contentItems: List<ContentItem> = emptyList(),
): Parcelable {
}
