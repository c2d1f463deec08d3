/*
 * One anchor's href, visible text and decoded outer HTML, the last used as the search key when
 * replacing links.
 */
package com.bralador.bralador.utils

data class ParsedHtmlUrl(
    val url: String,
    val text: String,
    val htmlText: String
)
