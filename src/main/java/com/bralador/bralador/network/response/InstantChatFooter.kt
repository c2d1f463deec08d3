package com.bralador.bralador.network.response

/**
 * A single shared footer item tagged with VIEWTYPE_FOOTER, whose value is 3.
 */
object InstantChatFooter : InstantChatAdapterItem(VIEWTYPE_FOOTER)
