/*
 * Builds the registration event for selecting an insurance, recording the chosen id.
 */
package app.analytics.events

import app.analytics3.AnalyticsEventType

/**
 * Unlike the chat events, the third constructor argument is AnalyticsEventType.REGISTRATION.
 */
data class RegistrationInsuranceSelectedClicked(val selectedInsuranceId: String) : RegistrationEventBase(
    "btn_select_scr_registration_insurance",
    mutableMapOf<String, String>().apply {
        put("screen", "registration_insurance")
        put("selected_insurance_id", selectedInsuranceId)
    },
    AnalyticsEventType.REGISTRATION
)
