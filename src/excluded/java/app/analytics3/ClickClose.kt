package app.analytics3

import formatting.StringFormatter

/**
 * Sends the type argument under the "screenType" key, not "type".
 */
data class ClickClose(val type: String) : MapScreenEventType(
    "tap_close_btn_from_suggestedUsers_scr",
    StringFormatter.singletonMap("screenType", type)
)
