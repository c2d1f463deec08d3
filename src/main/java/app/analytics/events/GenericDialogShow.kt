/*
 * Records that the generic dialog was shown, with the screen and caller-supplied context as
 * parameters.
 */
package app.analytics.events

data class GenericDialogShow(
    val analyticsContext: String,
) : AbstractSettingsButtonEvent(
    NAME,
    linkedMapOf(
        "screen" to "generic_dialog",
        "context" to analyticsContext,
    )
) {
    companion object {
        private const val NAME = "scr_generic_dialog"
    }
}
