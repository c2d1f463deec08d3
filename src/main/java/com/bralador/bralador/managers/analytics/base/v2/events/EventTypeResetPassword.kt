/*
 * Defines the analytics events of the password-reset screen as a closed set of singletons. Each
 * name is built from the shared screen name. By default each event sends that name under "screen"
 * to all providers.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

sealed class EventTypeResetPassword(
    name: String,
    parameters: Map<String, String> = baseParameters(),
    providers: List<String> = AnalyticsEventType.allProviders
) : AnalyticsEventTypeGeneral(name, parameters, providers) {

    companion object {
        private fun baseParameters() = mutableMapOf(
            "screen" to screenName,
        )

        private const val screenName = "email_reset"
    }

    /**
     * Resolves to "scr_email_reset"; the two events below add a prefix to the same suffix.
     */
    object ResetScreenShown : EventTypeResetPassword("scr_$screenName")
    object BtnResetClicked : EventTypeResetPassword("btn_reset_scr_$screenName")
    object ResetError : EventTypeResetPassword("error_scr_$screenName")
}
