/*
 * Records an action click in the generic dialog, with the screen and a caller-supplied context
 * string as parameters.
 */
package app.analytics.events

data class GenericDialogActionClicked(
    val analyticsContext: String,
) : AbstractSettingsButtonEvent(
    NAME,
    linkedMapOf(
        "screen" to "generic_dialog",
        "context" to analyticsContext,
    )
) {
    companion object {
        private const val NAME = "btn_action_scr_generic_dialog"
    }
}
