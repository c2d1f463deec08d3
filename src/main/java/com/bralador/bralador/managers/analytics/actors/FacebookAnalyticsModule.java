/*
 * Sends analytics events to the Facebook app-events logger, which the constructor builds once from
 * the given context. Both event forms end in logEvent followed by flush. The typed form first
 * copies its String parameter map into a Bundle. Custom properties pass on only the user id.
 */
package com.bralador.bralador.managers.analytics.actors;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.bralador.bralador.managers.analytics.AnalyticsEvent;
import com.bralador.bralador.managers.analytics.base.AnalyticsModule;
import com.bralador.bralador.managers.analytics.base.BaseAnalyticsModule;
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType;

import java.util.Map;

public class FacebookAnalyticsModule extends BaseAnalyticsModule implements AnalyticsModule {
    private AppEventsLogger logger;
    public static final String TAG = "FacebookAnalyticsModule";

    public FacebookAnalyticsModule(Context appContext) {
        logger = AppEventsLogger.newLogger(appContext);
    }

    @Override
    public void sendAnalyticsEvent(AnalyticsEvent event) {
        logger.logEvent(event.getEventName(), event.getParameters());
        // Flushing after each event asks the SDK to send its queued events now instead of waiting
        // for its own batch timing.
        logger.flush();
    }

    @Override
    public void sendAnalyticsEvent(AnalyticsEventType event) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String,String> entry: event.getParameters().entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        logger.logEvent(event.getName(), bundle);
        logger.flush();
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void setCustomProperties(Bundle props, String userId, String email, String userName) {
        // Only userId is used here; props, email and userName are not passed to Facebook.
        // setUserID is static, so it applies to every AppEventsLogger instance.
        AppEventsLogger.setUserID(userId);
    }
}
