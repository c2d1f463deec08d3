/*
 * Connect-tap event that sends index and isReaction as strings, alongside text and screenType.
 */
package app.analytics3

class ClickConnectBtnFromFullScreen(
    val index: Int,
    val text: String,
    val screenType: String,
    val isReaction: Boolean
) : MapScreenEventType(
    "tap_connect_btn_from_suggestedUsers_scr",
    mapOf(
        Pair("text", text),
        Pair("index", index.toString()),
        Pair("isReaction", isReaction.toString()),
        Pair("screenType", screenType)
    )
) {
    /**
     * Two instances are equal only when all four properties match, and hashCode below combines the
     * same four.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickConnectBtnFromFullScreen) return false
        if (text != other.text) return false
        if (index != other.index) return false
        if (isReaction != other.isReaction) return false
        return screenType == other.screenType
    }

    /**
     * Multiplying by 31 between fields makes the order text, index, isReaction, screenType part of
     * the result.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = result * 31 + index.hashCode()
        result = result * 31 + isReaction.hashCode()
        return result * 31 + screenType.hashCode()
    }

    /**
     * Labels screenType as type in the output.
     */
    override fun toString(): String =
        "ClickConnectBtnFromFullScreen(text=$text, index=$index, isReaction=$isReaction, type=$screenType)"
}
