@file:JvmName("InstantChatListResponseKt")

package com.bralador.bralador.network.response

/**
 * View type ids for InstantChatAdapterItem; the values must stay distinct.
 */
const val VIEWTYPE_TIME_HEADER = 1
const val VIEWTYPE_AVAILABLE_CHAT = 2
const val VIEWTYPE_FOOTER = 3
