/*
 * Declares one operation: handing a notification analytics event on to be sent.
 */
package com.bralador.bralador.activities.permission

import com.bralador.bralador.managers.analytics.base.v2.events.EventTypeNotification

interface NotificationPermissionViewModel {
    fun sendAnalyticsEvent(event: EventTypeNotification)
}
