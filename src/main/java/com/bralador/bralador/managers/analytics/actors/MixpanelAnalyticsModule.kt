/*
 * Forwards events, user identity, profile fields and super properties to Mixpanel through one
 * client. The client is created lazily on first use. setCustomProperties links the user ID to the
 * current distinct ID when needed, identifies the user, then writes profile fields read from the
 * Bundle. Logout resets the client, and the deprecated v1 event overload does nothing.
 */
package com.bralador.bralador.managers.analytics.actors

import android.app.Application
import android.os.Bundle
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsEvent
import com.bralador.bralador.managers.analytics.base.AnalyticsModule
import com.bralador.bralador.managers.analytics.base.BaseAnalyticsModule
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType
import org.json.JSONObject

/**
 * Sends analytics events to Mixpanel.
 */
class MixpanelAnalyticsModule(application: Application, mixpanelKey: String, val logger: Logger) : BaseAnalyticsModule(), AnalyticsModule {

    override fun getName(): String = TAG

    /**
     * The lazy delegate delays getInstance until the first call that needs the client, so
     * constructing the module never touches the Mixpanel SDK.
     */
    private val mixpanelClient: MixpanelAPI by lazy {
        MixpanelAPI.getInstance(application, mixpanelKey, false)
    }

    @Deprecated("use sendAnalyticsEvent with v2 AnalyticsEvent instead")
    override fun sendAnalyticsEvent(event: AnalyticsEvent) {
        // do nothing deprecated
    }

    override fun sendAnalyticsEvent(eventType: AnalyticsEventType) {
        // The event's parameter map becomes the event's properties, and the event name is the enum
        // name.
        val jsonObject = JSONObject(eventType.parameters)
        mixpanelClient.track(eventType.name, jsonObject)
    }

    override fun setCustomProperties(properties: Bundle?, userId: String?, email: String?, userName: String?) {
        // With a null userId nothing is logged, identified or set.
        if (userId != null) {
            logger.i(TAG, "setCustomProperties with id: $userId")

            val userRole = properties?.getString("user_role")
            // Partnership is always written, as "none" when the Bundle or the key is absent.
            val partnership = properties?.getString("partnership") ?: "none"
            val registrationDateStr = properties?.getString("registration_date")
            val lockedContentAccess = properties?.getString("locked_content_access")

            // An alias is made only for a non-empty ID that differs from the current distinct ID.
            // An empty ID skips the alias but is still identified below.
            if (userId.isNotEmpty() && mixpanelClient.distinctId != userId) {
                logger.i(TAG, "make alias with id: $userId")
                mixpanelClient.alias(userId, null)
            }

            // The same ID identifies both tracked events and the People profile.
            mixpanelClient.identify(userId)
            mixpanelClient.people.identify(userId)

            userRole?.let { mixpanelClient.people.set("user_role", it) }
            mixpanelClient.people.set("partnership", partnership)
            mixpanelClient.people.set("user_id", userId)
            // "$email" and "$name" are Mixpanel's reserved profile properties, so the dollar signs
            // are escaped to keep them literal.
            email?.let { mixpanelClient.people.set("\$email", it) }
            userName?.let { mixpanelClient.people.set("\$name", it) }
            // String.toBoolean gives true only for "true", ignoring case; any other value is
            // stored as false.
            lockedContentAccess?.let { mixpanelClient.people.set("locked_content_access", it.toBoolean()) }
            mixpanelClient.people.set("platform", "Android")
            registrationDateStr?.let { mixpanelClient.people.set("registration_date", it) }
        }
    }

    override fun setSuperProperties(properties: Map<String, String>) {
        val jsonObject = JSONObject(properties)
        // Super properties registered here are attached to every event tracked afterwards.
        mixpanelClient.registerSuperProperties(jsonObject)
    }

    override fun userLoggedOut() {
        logger.i(TAG, "Mixpanel userLoggedOut - call reset")
        // Reset clears the stored identity and super properties, so events after logout are not
        // tied to the previous user.
        mixpanelClient.reset()
    }

    override fun supportSuperProperties(): Boolean {
        return true
    }

    companion object {
        val TAG: String = "MixpanelAnalyticsModule"
    }
}
