/*
 * A full content post paired with its optional comment section.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * commentsInfo defaults to null and post to Post(), so Post must be buildable with no arguments.
 */
@Parcelize
data class ContentPostFullResponse(
    @SerializedName("commentsInfo")
    val commentsInfo: CommentsInfo? = null,
    @SerializedName("post")
    val post: Post = Post()
) : Parcelable {}
