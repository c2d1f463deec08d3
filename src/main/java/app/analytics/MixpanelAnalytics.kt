/*
 * Sends user identity, events and super properties to Mixpanel through one MixpanelAPI that is
 * created lazily. identifyUser aliases the id when it differs from the current distinct id. It
 * then identifies the user for tracking and for people profiles and copies profile fields from the
 * bundle. onLoggedOut resets the instance. logEventWithProperties sends the event name with its
 * parameters as JSON. setUserProperties registers a map as super properties, and logEvent does
 * nothing.
 */
package app.analytics

import analytics.AnalyticsEvent
import analytics2.BaseAnalyticsModule
import android.app.Application
import android.os.Bundle
import app.analytics3.AnalyticsEventType
import com.mixpanel.android.mpmetrics.MixpanelAPI
import logging.LogFacade
import org.json.JSONObject
import selfmanaged.SelfManagedPropsActor
import java.util.HashMap

class MixpanelAnalytics(application: Application, private val logger: LogFacade) : BaseAnalyticsModule(), SelfManagedPropsActor {
    companion object {
        const val defaultValue = 0
    }

    /**
     * The instance is built on the first read of mixpanelApi, not when this class is constructed.
     */
    private val mixpanelApiLazy = lazy {
        MixpanelAPI.getInstance(application, "YOUR_MIXPANEL_TOKEN", false)
    }

    val mixpanelApi: MixpanelAPI
        get() = mixpanelApiLazy.value as MixpanelAPI

    override fun getName(): String = "b"

    override fun logEvent(event: AnalyticsEvent) {}

    override fun identifyUser(data: Bundle?, userId: String?) {
        if (userId == null) return
        logger.info(getName(),"setCustomProperties with id: $userId")
        // With a non-null userId, the bundle must also be non-null, or the !! throws before
        // anything reaches Mixpanel.
        val userRole = data!!.getString("user_role")
        // A missing partnership defaults to "none", so that field is always written.
        val partnership = data.getString("partnership") ?: "none"
        val registrationDate = data.getString("registration_date")
        val isLockedContentAccess =  data.getString("locked_content_access")

        // Aliasing needs a non-empty id that differs from distinctId. For example, a distinct id
        // other than "42" with userId "42" creates an alias and then identifies as "42".
        if (userId.isNotEmpty() && mixpanelApi.distinctId != userId) {
            logger.info(getName(),"make alias with id: $userId")
            mixpanelApi.alias(userId, null)
        }
        mixpanelApi.identify(userId)
        mixpanelApi.people.identify(userId)

        mixpanelApi.people.apply {
            // Optional fields are set only when present in the bundle.
            userRole?.let { set("user_role", it) }
            set("partnership", partnership)
            set("user_id", userId)
            // toBoolean gives true only for "true" ignoring case, so any other string is stored as
            // false.
            isLockedContentAccess?.let { set("locked_content_access", it.toBoolean()) }
            set("platform", "Android")
            registrationDate?.let { set("registration_date", it) }
        }
    }

    override fun onLoggedOut() {
        logger.info(getName(), "Mixpanel userLoggedOut - call reset")
        mixpanelApi.reset()
    }

    override fun logEventWithProperties(event: AnalyticsEventType) {
        val properties = JSONObject(event.parameters)
        mixpanelApi.track(event.name, properties)
    }

    override fun setUserProperties(data: HashMap<*, *>) {
        val properties = JSONObject(data)
        mixpanelApi.registerSuperProperties(properties)
    }
}
