/*
 * Holds a post's comments and how to show them. Gson fills it from JSON, and Parcelize lets it
 * travel in a Bundle.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so a missing key leaves an empty list, an empty title or false.
 * The JSON key addIndexes fills addIndex.
 */
@Parcelize
data class CommentsInfo(
    @SerializedName("comments")
    val comments: List<Comment> = emptyList(),
    @SerializedName("title")
    val title: String = "",
    @SerializedName("addIndexes")
    val addIndex: Boolean = false,
    @SerializedName("supportReactions")
    val supportReactions: Boolean = false,
    @SerializedName("showAuthor")
    val showAuthor: Boolean = false,
) : Parcelable
