/*
 * Routes connection callbacks and channel bookkeeping through one class whose behaviour depends on
 * variant. With variant 0 it logs connection failures and, once the connection reports CONNECTED,
 * subscribes the PusherChannels service to its per-user presence channel and to the globalUpdates
 * public channel. With variant 1 it keeps a concurrent map from channel name to channel and posts
 * subscribe tasks to a dispatcher. It re-posts those tasks for every stored channel after each
 * reconnect, and posts unsubscribe tasks only while connected. The three untyped fields are read
 * differently per variant, so each cast matches only the constructor that set them.
 */
package pusher;

import app.focus.Check;
import formatting.Concat4;
import logging.LogFacade;
import strings.StringConcat;
import validation.Failures;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Variant 0 reacts to connection changes on behalf of {@link PusherChannels};
 * variant 1 keeps the subscribed channels and queues their subscription tasks.
 */
public final class ChannelSubscriptions implements gg.a_2 {
    /**
     * 0 for the connection-listener form, 1 for the channel-registry form; fixed by the
     * constructor used.
     */
    public final int variant;
    /**
     * Variant 0 stores the PusherChannels service here; variant 1 reads it as the socket
     * connection whose state gates unsubscribe.
     */
    public Object serviceOrConnection;
    public final Object loggerOrChannels;
    public final Object tagOrDispatcher;

    public ChannelSubscriptions(PusherChannels service, LogFacade logger, String tag) {
        this.variant = 0;
        this.serviceOrConnection = service;
        this.loggerOrChannels = logger;
        this.tagOrDispatcher = tag;
    }

    private final void ignoreError(Exception exception, String message, String code) {}

    @Override
    public final void a(Exception exception, String message, String code) {
        switch (variant) {
            case 0:
                ((LogFacade) loggerOrChannels).error((String) tagOrDispatcher, Concat4.join("connection failure: ", message, ", code: ", code), exception);
                return;
            default:
                return;
        }
    }

    @Override
    public final void b(gg.c_2 change) {
        switch (this.variant) {
            case 0:
                {
                    PusherChannels service = (PusherChannels) this.serviceOrConnection;
                    LogFacade logger = (LogFacade) loggerOrChannels;
                    String tag = (String) tagOrDispatcher;
                    gg.b_2 previous = change.a;
                    gg.b_2 current = change.b;
                    logger.debug(tag, "onConnectionStateChange from: " + previous + " to: " + current);
                    if (current == gg.b_2.CONNECTED) {
                        String userId = service.userId;
                        String serviceTag = service.tag;
                        LogFacade serviceLogger = service.logger;
                        dg.b_2 client = service.connection;
                        // The presence channel is per user, e.g. userId 42 gives presence-me.42.
                        // canSubscribe returns false when that name is already in the client's
                        // channel map, so reconnects do not subscribe it twice.
                        String presenceChannel = StringConcat.concat("presence-me.", userId);
                        if (service.canSubscribe(ChannelType.PRESENCE, presenceChannel)) {
                            ChannelEventListener2 listener = new ChannelEventListener2(service, presenceChannel, serviceLogger, serviceTag);
                            String[] eventNames = {"NEW_NOTIFICATION", "UNREAD_PERSONAL_ROOMS_COUNT", "INVALIDATE",
                                    "JOINED_ROOM", "LEFT_ROOM", "CHALLENGE_PRACTICE_COMPLETED", "REQUEST_RATE_APP",
                                    "WEB_SURVEY_COMPLETED", "TYPEFORM_SCREEN_COMPLETED", "INVALIDATE_WELLNESS_PROFILE",
                                    "INVALIDATE_RECOMMENDATIONS_BAR", "SHOW_IN_APP_NOTIFICATION"};
                            // Presence channels need an authorizer from the client's options;
                            // without one, Check.rejectState is called and the method returns
                            // before anything is subscribed.
                            EndpointAuthorizer authorizer = client.a.b;
                            if (authorizer == null) {
                                Check.rejectState("Cannot subscribe to a private or presence channel because no ChannelAuthorizer has been set. Call PusherOptions.setChannelAuthorizer() before connecting to Pusher");
                                return;
                            }
                            jg.b_2 dispatcher = client.d;
                            hg.e_2 socketConnection = client.b;
                            fg.c_2 channel = new fg.c_2(socketConnection, presenceChannel, authorizer, dispatcher);
                            // Goes through the client's variant-1 ChannelSubscriptions, which
                            // binds the listener to each of the event names above and queues the
                            // subscribe task.
                            client.c.subscribe(channel, listener, eventNames);
                        }
                        if (service.canSubscribe(ChannelType.PUBLIC, "globalUpdates")) {
                            client.a("globalUpdates", new PublicChannelListener(service, serviceLogger, serviceTag, 1), "MENTORED_SESSION_UPDATE");
                        }
                    }
                    return;
                }
            default:
                // Every stored channel gets a new subscribe task on each CONNECTED change, so
                // channels added before or during a disconnect are subscribed once the connection
                // is back.
                if (change.b == gg.b_2.CONNECTED) {
                    for (fg.a_2 channel : (Collection<fg.a_2>) ((ConcurrentHashMap) loggerOrChannels).values()) {
                        ((jg.b_2) tagOrDispatcher).d(new fg.b_2(this, channel, 0));
                    }
                }
                return;
        }
    }

    /**
     * Adds the channel to the local map and posts a subscription task to the event queue.
     */
    public void subscribe(fg.a_2 channel, eg.b_2 listener, String... eventNames) {
        ConcurrentHashMap channels = (ConcurrentHashMap) loggerOrChannels;
        // A null channel goes to Check.reject. A duplicate name goes to Failures.rejectWithValue
        // before any listener is bound, so the channel already in the map keeps its listeners.
        if (channel != null) {
            if (!channels.containsKey(channel.getName())) {
                for (String eventName : eventNames) {
                    channel.a(eventName, listener);
                }
                channel.e = listener;
                channels.put(channel.getName(), channel);
                ((jg.b_2) tagOrDispatcher).d(new fg.b_2(this, channel, 0));
                return;
            }
            Failures.rejectWithValue(channel.getName(), "Already subscribed to a channel with name ");
            return;
        }
        Check.reject("Cannot subscribe to a null channel");
    }

    /**
     * Removes the channel from the local map and, when connected, posts an unsubscription task.
     */
    public void unsubscribe(String channelName) {
        // Removal comes first, so an unknown name does nothing. A channel removed while
        // disconnected gets no unsubscribe task, and because it has left the map it is not
        // re-subscribed on reconnect.
        fg.a_2 channel = (fg.a_2) ((ConcurrentHashMap) loggerOrChannels).remove(channelName);
        if (channel != null && ((hg.e_2) serviceOrConnection).h == gg.b_2.CONNECTED) {
            ((jg.b_2) tagOrDispatcher).d(new fg.b_2(this, channel, 1));
        }
    }

    public ChannelSubscriptions(jg.b_2 dispatcher) {
        this.variant = 1;
        this.loggerOrChannels = new ConcurrentHashMap<>();
        this.tagOrDispatcher = dispatcher;
    }
}
