/*
 * Holds the realtime channel state for one user. It wraps a socket client, creates the event
 * sources plus the flows and LiveData built over them, and subscribes channels whose names it
 * derives from the user, community or conversation ids. Every ChannelFlowBuilder reads the same
 * socket event source, each with its own collector mode, so one event can feed several views.
 * canSubscribe guards each subscription by name prefix and by the client's channel map. The
 * listeners handed to the client receive this object, and the connection listener in
 * ChannelSubscriptions reads userId, tag, logger and connection from it after each connect.
 */
package pusher;

import androidx.lifecycle.p1_2;
import androidx.lifecycle.MutableLiveData;

import flow.k1_2;
import flow.s0_2;
import flow.y0_2;

import app.focus.Check;
import coroutines.WrappedFlow;
import errors.UnmatchedBranch;
import logging.LogFacade;
import strings.StringConcat;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class PusherChannels implements AnalyticsTracker {
    /**
     * Not set by the constructor; the variant-0 ChannelSubscriptions reads it on each CONNECTED
     * change to name the presence channel.
     */
    public String userId;
    public final dg.b_2 connection;
    public final LogFacade logger;
    public final com.google.gson.Gson gson;
    public final Object scope;
    public final androidx.lifecycle.MutableLiveData stateLiveData;
    public final y0_2 socketEventSource;
    public final as.j_2 socketEventFlow;
    public final ChannelFlowBuilder presenceFlow;
    public final ChannelFlowBuilder messageFlow;
    public final ChannelFlowBuilder connectionFlow;
    public final androidx.lifecycle.i_2 liveEvents;
    public final y0_2 notificationSource;
    public final s0_2 notifications;
    public final y0_2 unreadCountSource;
    public final s0_2 unreadCounts;
    public final y0_2 invalidations;
    public final androidx.lifecycle.MutableLiveData roomLiveData;
    public final y0_2 completionSource;
    public final s0_2 completions;
    public final androidx.lifecycle.MutableLiveData rateAppLiveData;
    public final k1_2 connectedStateFlow;
    public final k1_2 connectedState;
    public final y0_2 surveySource;
    public final s0_2 surveys;
    public final y0_2 inAppNotificationSource;
    public final s0_2 inAppNotifications;
    public final zr.h_2 errorFlow;
    public final y0_2 chatMessageSource;
    public final s0_2 chatMessages;
    public final y0_2 deletedMessageSource;
    public final s0_2 deletedMessages;
    public final y0_2 updatedMessageSource;
    public final s0_2 updatedMessages;
    public final y0_2 pinnedStatusSource;
    public final s0_2 pinnedStatuses;
    public final zr.h_2 errorStream;
    public final y0_2 sessionUpdateSource;
    public final s0_2 sessionUpdates;
    public final y0_2 profileSource;
    public final s0_2 profiles;
    public final String tag;

    public PusherChannels(dg.b_2 pusherClient, LogFacade logFacade, com.google.gson.Gson gson, zq.j_2 scope) {
        this.connection = pusherClient;
        this.logger = logFacade;
        this.gson = gson;
        this.scope = scope;
        stateLiveData = new androidx.lifecycle.MutableLiveData();
        // Most topic sources are created with these same arguments. Invalidations, pinned statuses
        // and in-app notifications use other settings, the last with DROP_OLDEST overflow.
        socketEventSource = as.z0_2.b(1, 0, null, 6);
        s0_2 socketEvents = new s0_2(socketEventSource);
        ChannelFlowBuilder bufferedEvents = new ChannelFlowBuilder(socketEvents, 0);
        // Only variant 0 is further wrapped and passed through as.z0_2.f; variants 1 to 3 are kept
        // as plain builders.
        socketEventFlow = as.z0_2.f(new WrappedFlow(bufferedEvents, 7), 0, 3);
        presenceFlow = new ChannelFlowBuilder(socketEvents, 1);
        messageFlow = new ChannelFlowBuilder(socketEvents, 2);
        connectionFlow = new ChannelFlowBuilder(socketEvents, 3);
        // Variant 4 falls to the builder's default branch, and p1_2.b turns the result into the
        // liveEvents holder.
        liveEvents = p1_2.b(new ChannelFlowBuilder(socketEvents, 4));
        notificationSource = as.z0_2.b(1, 0, null, 6);
        notifications = new s0_2(notificationSource);
        unreadCountSource = as.z0_2.b(1, 0, null, 6);
        unreadCounts = new s0_2(unreadCountSource);
        invalidations = as.z0_2.b(0, 1, null, 4);
        roomLiveData = new androidx.lifecycle.MutableLiveData();
        completionSource = as.z0_2.b(1, 0, null, 6);
        completions = new s0_2(completionSource);
        rateAppLiveData = new androidx.lifecycle.MutableLiveData();
        connectedStateFlow = as.z0_2.c(Boolean.FALSE);
        // Same instance as connectedStateFlow, starting at false.
        connectedState = connectedStateFlow;
        surveySource = as.z0_2.b(1, 0, null, 6);
        surveys = new s0_2(surveySource);
        inAppNotificationSource = as.z0_2.b(1, 0, zr.a_2.DROP_OLDEST, 2);
        inAppNotifications = new s0_2(inAppNotificationSource);
        errorFlow = fc.h_2.d(0, 7, null);
        chatMessageSource = as.z0_2.b(1, 0, null, 6);
        chatMessages = new s0_2(chatMessageSource);
        deletedMessageSource = as.z0_2.b(1, 0, null, 6);
        deletedMessages = new s0_2(deletedMessageSource);
        updatedMessageSource = as.z0_2.b(1, 0, null, 6);
        updatedMessages = new s0_2(updatedMessageSource);
        pinnedStatusSource = as.z0_2.b(0, 0, null, 7);
        pinnedStatuses = new s0_2(pinnedStatusSource);
        errorStream = fc.h_2.d(0, 7, null);
        sessionUpdateSource = as.z0_2.b(1, 0, null, 6);
        sessionUpdates = new s0_2(sessionUpdateSource);
        profileSource = as.z0_2.b(1, 0, null, 6);
        profiles = new s0_2(profileSource);
        // Used as the log tag and passed to every listener created here.
        tag = PusherChannels.class.getSimpleName();
    }

    /**
     * Returns whether the channel is not subscribed yet; names with the wrong prefix for the type are rejected.
     */
    public final boolean canSubscribe(ChannelType channelType, String str) {
        // The switch follows declaration order: 0 is PUBLIC, 1 is PRIVATE, 2 is PRESENCE.
        int ordinal = channelType.ordinal();
        dg.b_2 client = this.connection;
        switch (ordinal) {
            case 0:
                {
                    ChannelSubscriptions subscriptions = client.c;
                    // A public name may carry neither reserved prefix. For example, presence-me.7
                    // passed as PUBLIC goes to Check.reject and yields false, while globalUpdates
                    // yields true unless it is already in the map.
                    if (!str.startsWith("private-")) {
                        if (!str.startsWith("presence-")) {
                            if ((fg.a_2) ((ConcurrentHashMap) subscriptions.loggerOrChannels).get(str) == null) {
                                break;
                            }
                            return false;
                        }
                        Check.reject("Please use the getPresenceChannel method");
                        return false;
                    }
                    Check.reject("Please use the getPrivateChannel method");
                    return false;
                }
            case 1:
                {
                    ChannelSubscriptions subscriptions = client.c;
                    if (str.startsWith("private-")) {
                        // An already subscribed name returns false without any rejection call, so
                        // repeated subscribe attempts just skip the name.
                        if ((eg.e_2) (fg.a_2) ((ConcurrentHashMap) subscriptions.loggerOrChannels).get(str) == null) {
                            break;
                        }
                        return false;
                    }
                    Check.reject("Private channels must begin with 'private-'");
                    return false;
                }
            case 2:
                {
                    ChannelSubscriptions subscriptions = client.c;
                    if (str.startsWith("presence-")) {
                        if ((eg.d_2) (fg.a_2) ((ConcurrentHashMap) subscriptions.loggerOrChannels).get(str) == null) {
                            break;
                        }
                        return false;
                    }
                    Check.reject("Presence channels must begin with 'presence-'");
                    return false;
                }
            default:
                // Reached only for an enum value outside the three handled here.
                UnmatchedBranch.raise();
                return false;
        }
        // Reached only through a break, meaning the prefix fits the type and the name is not yet
        // in the map.
        return true;
    }

    public final void subscribeCommunity(String str, boolean z) {
        String TAG = this.tag;
        LogFacade logFacade = this.logger;
        logFacade.info(TAG, "subscribeToCommunityUpdates, public= " + z + ", communityId: " + str, new Throwable[0]);
        dg.b_2 client = this.connection;
        // z selects the public channels, whose names lack the private- prefix; exceptions on this
        // path are caught and logged, while the private path below has no such catch.
        if (z) {
            try {
                String chatParticipationChannel = StringConcat.concat("chatParticipation.", str);
                if (canSubscribe(ChannelType.PUBLIC, chatParticipationChannel)) {
                    client.a(chatParticipationChannel, new PublicChannelListener(this, logFacade, TAG, 2), "NEW_CHAT_MESSAGE_V2", "MESSAGES_DELETED");
                }
                String chatUpdatesChannel = StringConcat.concat("chatUpdates.", str);
                if (canSubscribe(ChannelType.PUBLIC, chatUpdatesChannel)) {
                    client.a(chatUpdatesChannel, new PublicChannelListener(this, logFacade, TAG, 0), "MESSAGES_UPDATED", "PINNED_STATUS_CHANGED");
                }
                return;
            } catch (Exception e) {
                logFacade.error(TAG, "Failed to subscribe to CommunityChannel, communityId = ".concat(str), e);
                return;
            }
        }
        // For community abc this gives private-chatParticipation.abc and then
        // private-chatUpdates.abc, each subscribed through the client's b call.
        String chatParticipationChannel2 = "private-chatParticipation.".concat(str);
        if (canSubscribe(ChannelType.PRIVATE, chatParticipationChannel2)) {
            client.b(chatParticipationChannel2, new PrivateChannelListener(this, logFacade, TAG, 0), "NEW_CHAT_MESSAGE_V2", "MESSAGES_DELETED");
        }
        String chatUpdatesChannel2 = "private-chatUpdates.".concat(str);
        if (canSubscribe(ChannelType.PRIVATE, chatUpdatesChannel2)) {
            client.b(chatUpdatesChannel2, new PrivateChannelListener(this, logFacade, TAG, 2), "MESSAGES_UPDATED", "PINNED_STATUS_CHANGED");
        }
    }

    public final void subscribeConversations(List<String> list) {
        LogFacade logFacade = this.logger;
        String TAG = this.tag;
        logFacade.info(TAG, "subscribeToMyConversations, conversationIds: " + list);
        for (String next : list) {
            // A new listener is made for each id. The synchronized block makes
            // check-then-subscribe one step against other calls of this method, so two concurrent
            // calls for the same id cannot both pass canSubscribe.
            PrivateChannelListener p = new PrivateChannelListener(this, this.logger, this.tag, 1);
            synchronized (this) {
                String fullConversationId = "private-chatParticipation." + next;
                if (canSubscribe(ChannelType.PRIVATE, fullConversationId)) {
                    this.connection.b(fullConversationId, p, "NEW_CHAT_MESSAGE_V2", "MESSAGES_DELETED");
                }
            }
        }
    }

    public final void unsubscribeConversations(List<String> list) {
        for (String next : list) {
            // Only participation channels are removed, with the same private- prefix that
            // subscribeConversations uses; ids never subscribed find nothing in the map and are
            // ignored.
            this.connection.c.unsubscribe(StringConcat.concat("private-chatParticipation.", next));
        }
    }

    public final void unsubscribeCommunity(String str, boolean z) {
        // Both the participation channel and the community's chatUpdates channel are removed.
        // The flag must match the one used when subscribing, or the wrong name is
        // removed.
        String str2 = z ? "chatParticipation." : "private-chatParticipation.";
        this.connection.c.unsubscribe(str2.concat(str));
        String str3 = z ? "chatUpdates." : "private-chatUpdates.";
        this.connection.c.unsubscribe(str3.concat(str));
    }
}
