package app.analytics.events

import app.analytics3.AnalyticsEventType

data class TappedButtonStart(val registrationFlow: String) : ListScreenEvent(
    "btn_start_scr_welcome",
    startButtonParams(registrationFlow),
    AnalyticsEventType.secondaryList
)

private fun startButtonParams(registrationFlow: String): MutableMap<String, String> {
    return mutableMapOf(
        "screen" to "welcome"
    ).apply {
        // This key follows screen in the ordered map.
        put("registration_flow", registrationFlow)
    }
}
