/*
 * Maps a type string to the EntityType whose type matches it, falling back to TEXT for unknown
 * values.
 */
package app.communityfeed

fun String.asTextType(): EntityType {
	return EntityType.entries.firstOrNull { it.type == this } ?: EntityType.TEXT
}
