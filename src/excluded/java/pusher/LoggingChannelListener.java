/*
 * Gives channel listeners default debug logging: subscription success and each received event are
 * written with the channel field as the log tag. Subclasses may override the event callback; the
 * subscription callback is final.
 */
package pusher;

import logging.LogFacade;
import strings.StringConcat;

/**
 * Channel listener that logs subscription results and received events.
 */
public abstract class LoggingChannelListener implements eg.b_2 {
    public final LogFacade logger;
    public final String channel;

    public LoggingChannelListener(LogFacade logFacade, String str) {
        this.logger = logFacade;
        this.channel = str;
    }

    @Override
    public final void a(String str) {
        this.logger.debug(this.channel, StringConcat.concat("onSubscriptionSucceeded for channel: ", str), new Throwable[0]);
    }

    @Override
    public void c(eg.g_2 pusherEvent) {
        // A null event is logged with null channel, name and data instead of failing.
        String eventChannel = pusherEvent != null ? pusherEvent.a() : null;
        String eventName = pusherEvent != null ? pusherEvent.c() : null;
        String eventData = pusherEvent != null ? pusherEvent.b() : null;
        this.logger.debug(this.channel, StringConcat.concatBuilder("onEvent for channel: ", eventChannel, ", event: ", eventName, ", data: ").append(eventData).toString(), new Throwable[0]);
    }
}
