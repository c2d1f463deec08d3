/*
 * Mutable holder for one analytics event: a name, a type that logEvent checks before dispatch, and
 * a Bundle of parameters.
 */
package analytics;

import android.os.Bundle;

import com.bralador.bralador.managers.analytics.base.AnalyticsEventType;

public final class AnalyticsEvent {
    public String eventName;
    public AnalyticsEventType type;
    public Bundle parameters;

    @Override
    public final String toString() {
        return "AnalyticsEvent{ eventName=" + this.eventName + ", eventType=" + this.type + ", parameters=" + this.parameters + "}";
    }
}
