/*
 * Gson- and Parcelable-backed comment model in which the reaction counts and the current user's
 * own reaction list are var, so they can be changed in place after parsing.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable

import com.bralador.bralador.managers.server.chat.models.ReactionCountByType

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so Comment() builds a usable empty instance; replyTo defaults to an
 * empty string rather than null, while title alone may be null.
 */
@Parcelize
data class Comment(
    @SerializedName("body")
    val body: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("isRootComment")
    val isRootComment: Boolean = false,
    @SerializedName("reactionCountByType")
    var reactionCountByType: ReactionCountByType? = null,
    @SerializedName("myReactions")
    var myReactions: MutableList<String> = mutableListOf(),
    @SerializedName("replyTo")
    val replyTo: String = "",
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("user")
    val user: LeanUser = LeanUser()
) : Parcelable
