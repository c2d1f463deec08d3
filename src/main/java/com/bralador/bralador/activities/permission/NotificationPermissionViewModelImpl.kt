/*
 * Passes notification analytics events straight to AnalyticsManager. Creating an instance also
 * sends OpenScreenEvent once, so the open event follows construction rather than any caller.
 */
package com.bralador.bralador.activities.permission

import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.EventTypeNotification
import com.bralador.bralador.viewModels.BaseViewModel

class NotificationPermissionViewModelImpl(
               private val analyticsManager: AnalyticsManager)
    : BaseViewModel(), NotificationPermissionViewModel {

    /**
     * This runs during construction, so each new instance reports one screen opening. Sending
     * OpenScreenEvent again through sendAnalyticsEvent would report it twice.
     */
    init {
        analyticsManager.sendAnalyticsEvent(EventTypeNotification.OpenScreenEvent)
    }

    override fun sendAnalyticsEvent(event: EventTypeNotification) {
        analyticsManager.sendAnalyticsEvent(event)
    }
}
