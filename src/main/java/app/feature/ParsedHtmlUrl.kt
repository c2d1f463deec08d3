/*
 * Holds a URL together with its plain text and its HTML text.
 */
package app.feature

data class ParsedHtmlUrl(
    val url: String,
    val text: String,
    val htmlText: String
)
