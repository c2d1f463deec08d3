/*
 * Declares the analytics events of the become-helper flow as singleton objects under one sealed
 * class. Each object has a fixed event name and a one-entry parameter map naming its screen. Each
 * map is built once, when its object is first initialized, and every event goes to allProviders by
 * default.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

sealed class ApplyHelperFlow(
    name: String,
    parameters: Map<String, String>,
    providers: List<String> = AnalyticsEventType.allProviders
) : AnalyticsEventTypeGeneral (name, parameters, providers) {

    /**
     * Screen names that two events each share: the approved screen's shown and button events, and
     * the text screen's shown and apply events.
     */
    companion object {
        private const val becomeHelperApprovedScreen = "become_helper_approved"
        private const val becomeHelperTextScreen = "become_helper_text"
    }

    object BecameHelperApprovedButtonClick : ApplyHelperFlow(
        name = "btn_action_scr_helper_completed", parameters = mapOf("screen" to becomeHelperApprovedScreen)
    )

    object BecameHelperApprovedScreenShown : ApplyHelperFlow(
        name = "scr_helper_completed", parameters = mapOf("screen" to becomeHelperApprovedScreen)
    )

    object BecomeHelperApplyScreenShown : ApplyHelperFlow(
        name = "scr_become_helper_apply", parameters = mapOf("screen" to "become_helper_apply")
    )

    object BecomeHelperPendingScreenShown : ApplyHelperFlow(
        name = "scr_become_helper_pending", parameters = mapOf("screen" to "become_helper_pending")
    )

    object BecomeHelperTextScreenClickApply : ApplyHelperFlow(
        name = "btn_apply_scr_become_helper_text", parameters = mapOf("screen" to becomeHelperTextScreen)
    )

    object BecomeHelperTextScreenShown : ApplyHelperFlow(
        name = "scr_become_helper_text", parameters = mapOf("screen" to becomeHelperTextScreen)
    )
}
