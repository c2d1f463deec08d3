/*
 * Compose-message post button event that sends text length and tag count as strings; the public
 * constructor fixes mediaType to "image", the same value the map sends.
 */
package app.analytics.events

public data class BtnPostScreenComposeMessage private constructor(
	val textLength: Int,
	public val mediaType: String,
	val tagCount: Int,
) : ComposeMsgEvent(
    "btn_post_scr_compose_msg",
    kotlin.collections.linkedMapOf("screen" to "compose_msg",
		"text_length" to textLength.toString(), "media_type" to "image", "tag_count" to tagCount.toString()),
    0) {
	public constructor(textLength: Int, tagCount: Int) : this(textLength, "image", tagCount)
}
