/*
 * Parses one instant chat entry from JSON and tags it as an item of kind VIEWTYPE_AVAILABLE_CHAT,
 * whose value is 2.
 */
package com.bralador.bralador.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InstantChatItem(
    @SerializedName("createdAt")
    @Expose
    val createdAt: String,
    @SerializedName("id")
    @Expose
    val id: String,
    @SerializedName("lifeChallengeIds")
    @Expose
    val lifeChallengeIds: List<String>,
    @SerializedName("user")
    @Expose
    val user: User,
    var minutes: Int = 0
) : InstantChatAdapterItem(VIEWTYPE_AVAILABLE_CHAT)
