/*
 * Defines the generic dialog analytics events, each sending one event name and a map holding the
 * dialog screen and a caller-given context, to all providers by default.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

sealed class GenericDialog(
    name: String,
    parameters: MutableMap<String, String> = mutableMapOf(),
    providers: List<String> = AnalyticsEventType.allProviders,
) : AnalyticsEventTypeGeneral(name, parameters, providers) {
    companion object {
        const val screenGenericDialog = "generic_dialog"
    }

    data class GenericDialogShow(
        val analyticsContext: String
    ) : GenericDialog(
        name = "scr_${screenGenericDialog}",
        parameters = mutableMapOf(
            "screen" to screenGenericDialog,
            "context" to analyticsContext,
        )
    )

    data class GenericDialogActionClicked(
        val analyticsContext: String
    ) : GenericDialog(
        name = "btn_action_scr_${screenGenericDialog}",
        parameters = mutableMapOf(
            "screen" to screenGenericDialog,
            "context" to analyticsContext,
        ),
    )
}
