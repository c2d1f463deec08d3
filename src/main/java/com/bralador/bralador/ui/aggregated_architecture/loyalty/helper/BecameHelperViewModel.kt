/*
 * Contract for the became-helper screen: acknowledge the helper status and send analytics events.
 */
package com.bralador.bralador.ui.aggregated_architecture.loyalty.helper

import com.bralador.bralador.managers.analytics.base.v2.events.ApplyHelperFlow

interface BecameHelperViewModel {
    fun acknowledgeHelperStatus()
    fun sendAnalyticsEvent(event: ApplyHelperFlow)
}
