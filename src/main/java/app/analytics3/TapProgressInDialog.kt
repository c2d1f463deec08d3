/*
 * Progress-tap event from the goals checkup dialog, sending its type.
 */
package app.analytics3

data class TapProgressInDialog(val type: String) : ScreenEventType(
    "tap_progress_btn_from_goalsChekup_dialog",
    mapOf(
        Pair("type", type)
    )
)
