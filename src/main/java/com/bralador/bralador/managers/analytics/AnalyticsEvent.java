/*
 * Holds one analytics event: its type, a Bundle of string parameters and an optional name.
 * Instances come only from the nested Builder, which collects parameters through chained put calls
 * and hands its own Bundle to the event.
 */
package com.bralador.bralador.managers.analytics;

import android.os.Bundle;

import com.bralador.bralador.managers.analytics.base.AnalyticsEventType;

public class AnalyticsEvent {

    private AnalyticsEventType eventType;
    /**
     * Replaced by the constructor, so the event shares the Builder's Bundle.
     */
    private Bundle parameters = new Bundle();

    private String eventName;

    private AnalyticsEvent(AnalyticsEventType eventType, Bundle bundle) {
        this.eventType = eventType;
        this.parameters = bundle;
    }

    public AnalyticsEventType getEventType() {
        return eventType;
    }

    @Override
    public String toString() {
        return "AnalyticsEvent{" +
                " eventName=" + eventName +
                ", eventType=" + eventType +
                ", parameters=" + parameters +
                '}';
    }

    public Bundle getParameters() {
        return parameters;
    }

    public static class Builder implements AnalyticsConstants {

        private AnalyticsEventType type;
        private Bundle parameters = new Bundle();

        public Builder(AnalyticsEventType eventType) {
            this.type = eventType;
        }

        /**
         * A repeated key overwrites the earlier value, and an event from an earlier build also
         * sees later puts.
         */
        public Builder put(String key, String value) {
            parameters.putString(key, value);
            return this;
        }

        public AnalyticsEvent build() {
            return new AnalyticsEvent(this.type, this.parameters);
        }
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }

    /**
     * Stores the group under the test name, overwriting any parameter with that key.
     */
    public void applyABTest(String abTestName, String abTestGroup){
        parameters.putString(abTestName, abTestGroup);
    }
}
