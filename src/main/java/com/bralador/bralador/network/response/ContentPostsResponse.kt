/*
 * Wraps the JSON "posts" array as a parcelable list of post summaries.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The Kotlin name contentPosts maps to the JSON key "posts".
 */
@Parcelize
data class ContentPostsResponse(
    @SerializedName("posts")
    val contentPosts: List<ContentPostLeanItem>
) : Parcelable
