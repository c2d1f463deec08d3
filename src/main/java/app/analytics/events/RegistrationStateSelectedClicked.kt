/*
 * Records selecting a state during registration, sending the chosen state code with the screen
 * name and an event type.
 */
package app.analytics.events

import app.analytics3.AnalyticsEventType

data class RegistrationStateSelectedClicked(
    val selectedStateCode: String
) : AbstractSignInEvent(
    "btn_select_scr_registration_state",
    mutableMapOf(
        "screen" to "registration_state",
    ).apply {
        this["selected_state_code"] = selectedStateCode
    },
    AnalyticsEventType.secondaryList
) {

    override fun toString(): String {
        return "RegistrationStateSelectedClicked(selectedStateCode=$selectedStateCode)"
    }
}
