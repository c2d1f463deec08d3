/*
 * Records a tap on the promoted insurance during registration, passing the selected insurance id,
 * the screen and an event type to the superclass.
 */
package app.analytics.events

import app.analytics3.AnalyticsEventType

data class RegistrationPromotedInsuranceClicked(
    val selectedInsuranceId: String,
) : RegistrationEventBase(
    "btn_promo_scr_registration_insurance",
    mutableMapOf<String, String>(
        "screen" to "registration_insurance",
    ).apply {
        this["selected_insurance_id"] = selectedInsuranceId
    },
    AnalyticsEventType.secondaryList
) {
    override fun toString(): String {
        return "RegistrationPromotedInsuranceClicked(selectedInsuranceId=$selectedInsuranceId)"
    }
}
