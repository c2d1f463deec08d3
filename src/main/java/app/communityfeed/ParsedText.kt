/*
 * A typed span of post text with start and end offsets and an optional link.
 */
package app.communityfeed

data class ParsedText(
	val text: String,
	val type: EntityType,
	val start: Int,
	val end: Int,
	val url: String?
)
