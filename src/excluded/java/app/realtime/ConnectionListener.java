/*
 * Reacts to connection changes for a RealtimeClient: on DISCONNECTED or CONNECTING it unsubscribes
 * the session's channel if it is subscribed and clears pendingName; CONNECTED and other states
 * change nothing. Errors are only logged as a warning with their message text.
 */
package app.realtime;

import app.pusher.SubscriptionState;
import app.transport.ConnectionEvent;
import app.transport.ConnectionObserver;

public final class ConnectionListener implements ConnectionObserver {
    public final RealtimeClient client;

    public ConnectionListener(RealtimeClient client) {
        this.client = client;
    }

    @Override
    public final void onError(Exception e, String msg, String code) {
        // Only msg is logged; the exception and code are dropped.
        RealtimeClient.logger.warning(msg);
    }

    @Override
    public final void onStateChange(ConnectionEvent event) {
        RealtimeClient rc = client;
        switch (event.status) {
            case DISCONNECTED:
            case CONNECTING:
                // the channel has to be subscribed again once the connection is back
                if (rc.session.subscriptionState == SubscriptionState.SUBSCRIBED) {
                    rc.transport.unsubscribe(rc.session.getName());
                }
                // CONNECTING falls through to the shared return after clearing.
                rc.pendingName = null;
            case CONNECTED:
            default:
                return;
        }
    }

}
