/*
 * Chat list item with a title, created with VIEWTYPE_TIME_HEADER as its view type.
 */
package com.bralador.bralador.network.response

data class InstantChatTimeHeader(val title: String) : InstantChatAdapterItem(VIEWTYPE_TIME_HEADER)
