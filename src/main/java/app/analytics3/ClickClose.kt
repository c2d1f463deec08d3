/*
 * Close-tap event on the suggested users screen, keyed by screenType.
 */
package app.analytics3


data class ClickClose(val type: String) : MapScreenEventType(
    "tap_close_btn_from_suggestedUsers_scr",
    mapOf("screenType" to type)
)
