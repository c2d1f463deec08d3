/*
 * Builds the compose-message event for added media; mediaType falls back to "image" when the
 * caller omits it.
 */
package app.analytics.events

data class AddedMediaScreenComposeMessage(
    val mediaType : String = "image"
): ComposeMsgEvent(
    "added_media_scr_compose_msg",
    linkedMapOf<String, String>().apply {
        put("screen", "compose_msg")
        put("media_type", mediaType)
    },
    0
)
