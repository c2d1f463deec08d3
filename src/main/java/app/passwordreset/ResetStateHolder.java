package app.passwordreset;

import analytics.AnalyticsManager;
import analytics.EventSink;

import app.analytics.events.EmailCheckInboxScreenEvent;
import app.chat7.ScopedViewModel;

/**
 * View model of the reset confirmation screen; logs the screen event when created.
 */
public final class ResetStateHolder extends ScopedViewModel
{
    public final EventSink eventSink;

    public ResetStateHolder(EventSink eventSink)
    {
        super();
        this.eventSink = eventSink;
        ((AnalyticsManager) eventSink).logEventWithProperties(EmailCheckInboxScreenEvent.INSTANCE);
    }
}
