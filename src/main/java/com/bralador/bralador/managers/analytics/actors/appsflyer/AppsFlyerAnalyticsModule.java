/*
 * Sends events, attribution events, user data and consent to the AppsFlyer SDK singleton. The
 * constructor must run before any other method. It initialises the SDK with the key and the
 * conversion listener taken from the manager, starts it, and keeps the application context that
 * each logEvent call and getUId pass back to the SDK. Legacy events are copied from their Bundle
 * into a map. Typed and attribution events hand over their own parameter map. Of the modules
 * shown, only this one overrides sendAttributionEvent and setRequiresGDPRCompliance.
 */
package com.bralador.bralador.managers.analytics.actors.appsflyer;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.appsflyer.AppsFlyerConsent;
import com.appsflyer.AppsFlyerLib;
import com.bralador.bralador.core.utils.Utils;
import com.bralador.bralador.managers.analytics.AnalyticsConstants;
import com.bralador.bralador.managers.analytics.AnalyticsEvent;
import com.bralador.bralador.managers.analytics.base.AnalyticsModule;
import com.bralador.bralador.managers.analytics.base.BaseAnalyticsModule;
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsAttributionEventType;
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerAnalyticsModule extends BaseAnalyticsModule implements AnalyticsModule, AnalyticsConstants {
    public static final String TAG = "AppsFlyerAnalyticsModule";
    private Context context;

    public AppsFlyerAnalyticsModule(Application application, AppsFlyerConversionManager listener,
                                    String appsFlyerKey) {
        // The application context is kept rather than the Application itself, for use in later SDK
        // calls.
        this.context = application.getApplicationContext();
        // init runs before start on the same singleton, so the conversion listener is registered
        // before tracking begins.
        AppsFlyerLib.getInstance().init(
                appsFlyerKey,
                listener.getConversionListener(),
                application);
        AppsFlyerLib.getInstance().start(application);

    }

    @Override
    public void sendAnalyticsEvent(AnalyticsEvent event) {
        Map<String, Object> eventValues = new HashMap<String, Object>();
        // Each value is read with getString, so a non-String Bundle value ends up as null in
        // eventValues.
        for (String key : event.getParameters().keySet()) {
            eventValues.put(key, event.getParameters().getString(key));
        }
        AppsFlyerLib.getInstance().logEvent(context, event.getEventName(), eventValues);
    }

    @Override
    public void sendAnalyticsEvent(AnalyticsEventType event) {
        // The raw cast passes the Map<String,String> as the SDK's Map<String,Object>; the cast
        // itself makes no copy.
        AppsFlyerLib.getInstance().logEvent(context, event.getName(), (Map) event.getParameters());
    }

    @Override
    public void sendAttributionEvent(AnalyticsAttributionEventType event) {
        // Logs the event's class, name and parameters at info level before sending, to trace
        // attribution events.
        Log.i(logTag, "AppsFlyer - sendAttributionEvent event = [" + event.getClass().getSimpleName() + "]-[" + event.getName() + "]" +
                " params: " + event.getParameters());
        AppsFlyerLib.getInstance().logEvent(context, event.getName(), (Map) event.getParameters());
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void setCustomProperties(Bundle props, String userId, String email, String userName) {
        AppsFlyerLib.getInstance().setCustomerUserId(userId);
        AppsFlyerLib.getInstance().setUserEmails(email);
        // The whole props Bundle becomes a HashMap and is sent as additional data, unlike
        // Firebase, which sends each key separately.
        HashMap<String, Object> values = Utils.convert(props);
        AppsFlyerLib.getInstance().setAdditionalData(values);
    }

    @Override
    public void setRequiresGDPRCompliance(Boolean requiresGDPRCompliance) {
        Log.i(logTag, "AppsFlyer - setRequiresGDPRCompliance " + requiresGDPRCompliance);
        // The argument must not be null, because the ternary unboxes it. true gives GDPR consent
        // with both flags false, and false gives non-GDPR consent.
        AppsFlyerConsent appsFlyerConsent = requiresGDPRCompliance ? AppsFlyerConsent.forGDPRUser(false, false)
                : AppsFlyerConsent.forNonGDPRUser();
        AppsFlyerLib.getInstance().setConsentData(appsFlyerConsent);
    }

    public String getUId() {
        // Returns the device id that AppsFlyer assigns, read with the stored application context.
        return AppsFlyerLib.getInstance().getAppsFlyerUID(context);
    }
}
