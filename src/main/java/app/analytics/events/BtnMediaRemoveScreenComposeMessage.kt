/*
 * Records removal of media on the compose message screen, with no constructor inputs. Every
 * instance carries the same fixed attribute map and the same media type.
 */
package app.analytics.events

class BtnMediaRemoveScreenComposeMessage : ComposeMsgEvent(
    "btn_media_remove_scr_compose_msg",
    linkedMapOf(
        "screen" to "compose_msg"
    ).apply{
        this["media_type"] = "image"
    },
    0
) {
    val mediaType: String = "image"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BtnMediaRemoveScreenComposeMessage) return false
        // mediaType is the fixed "image" for every instance, so any two instances compare equal
        // and share one hash code.
        return mediaType == other.mediaType
    }

    override fun hashCode(): Int = mediaType.hashCode()

    override fun toString(): String {
        return "BtnMediaRemoveScreenComposeMessage(mediaType=$mediaType)"
    }
}
