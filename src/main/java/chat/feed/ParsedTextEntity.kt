/*
 * One typed text span with start and end offsets and an optional url.
 */
package chat.feed

data class ParsedTextEntity(
    val text: String,
    val type: String,
    val start: Int,
    val end: Int,
    val url: String?,
)
