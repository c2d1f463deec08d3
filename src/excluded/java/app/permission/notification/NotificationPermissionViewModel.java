/*
 * Logs notification permission screen events: construction logs the approve-notifications screen
 * event once, and trackEvent forwards each later event to the same sink.
 */
package app.permission.notification;

import analytics.AnalyticsManager;
import analytics.EventSink;

import app.analytics.events.ApproveNotificationsScreenEvent;
import app.analytics.events.ScreenEvent;

import app.chat7.ScopedViewModel;

public final class NotificationPermissionViewModel extends ScopedViewModel {
    public final EventSink analytics;

    public NotificationPermissionViewModel(EventSink eventSink) {
        super();
        // The sink must be an AnalyticsManager, because both logging calls cast it and would throw
        // ClassCastException otherwise.
        this.analytics = eventSink;
        ((AnalyticsManager) eventSink).logEventWithProperties(ApproveNotificationsScreenEvent.instance);
    }

    public final void trackEvent(ScreenEvent screenEvent) {
        ((AnalyticsManager) this.analytics).logEventWithProperties(screenEvent);
    }
}
