package com.bralador.bralador.network.request

import gf.b_2

/**
 * Each constant's annotation string equals its own name; keep them matched when renaming.
 */
enum class UrlContextType {
    @b_2("CHAT_MESSAGE_SIMPLE_LINK")
    CHAT_MESSAGE_SIMPLE_LINK,
    @b_2("CHAT_MESSAGE_BUTTON_LINK")
    CHAT_MESSAGE_BUTTON_LINK
}
