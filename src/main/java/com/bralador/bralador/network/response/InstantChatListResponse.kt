/*
 * Defines the integer item kinds shared by the item classes, and a response holding a list of
 * instant chat items.
 */
@file:JvmName("InstantChatListResponseKt")

package com.bralador.bralador.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

const val VIEWTYPE_TIME_HEADER = 1
const val VIEWTYPE_AVAILABLE_CHAT = 2
const val VIEWTYPE_FOOTER = 3

data class InstantChatListResponse(
    @SerializedName("instantChatRequests")
    @Expose
    val instantChatRequests: List<InstantChatItem>
)
