/*
 * Sends analytics events and user properties to the FirebaseAnalytics instance that the
 * constructor gets from the context. Legacy events hand their Bundle straight to logEvent. Typed
 * events first copy their String parameter map into a new Bundle. setCustomProperties sets the
 * user id and an "email" property, then turns every key in props into a user property.
 */
package com.bralador.bralador.managers.analytics.actors;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralador.bralador.managers.analytics.AnalyticsEvent;
import com.bralador.bralador.managers.analytics.base.AnalyticsModule;
import com.bralador.bralador.managers.analytics.base.BaseAnalyticsModule;
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType;

import java.util.Map;

public class FirebaseAnalyticsModule extends BaseAnalyticsModule implements AnalyticsModule {
    private FirebaseAnalytics firebaseAnalytics;
    public static final String TAG = "FirebaseAnalyticsModule";

    public FirebaseAnalyticsModule(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void sendAnalyticsEvent(AnalyticsEvent event) {
        firebaseAnalytics.logEvent(event.getEventName(), event.getParameters());
    }

    @Override
    public void sendAnalyticsEvent(AnalyticsEventType event) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String,String> entry: event.getParameters().entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        firebaseAnalytics.logEvent(event.getName(), bundle);
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void setCustomProperties(Bundle props, String userId, String email, String userName) {
        firebaseAnalytics.setUserId(userId);
        firebaseAnalytics.setUserProperty("email", email);
        // props must be non-null. Values are read with getString, so a non-String value under a
        // key is set as null.
        for(String key:props.keySet()){
            switch (key){
                // "$user_type" is renamed "user_role" and every other key keeps its name. For
                // example, {"$user_type":"guide","city":"Lima"} sets user_role=guide and
                // city=Lima.
                case "$user_type":
                    firebaseAnalytics.setUserProperty("user_role" , props.getString(key));
                    break;
                default:
                    firebaseAnalytics.setUserProperty(key, props.getString(key));
            }
        }


    }
}
