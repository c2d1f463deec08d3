/*
 * Builds a realtime client from a WebSocketManager: the manager's handler becomes the channel
 * transport and a session is created around this client. The constructor adds a ConnectionListener
 * to the set registered for ConnectionStatus.ALL, which must already exist in
 * clientListener.listeners.
 */
package app.realtime;

import pusher.ChannelManager;
import app.connection.ClientListener;
import app.session.RealtimeSession;
import app.threads.WebSocketManager;
import app.transport.ConnectionStatus;

import com.google.gson.Gson;

import java.util.Set;
import java.util.logging.Logger;

public final class RealtimeClient {
    public static final Gson gson = new Gson();
    /**
     * Cleared by ConnectionListener whenever the connection drops or reconnects.
     */
    public String pendingName;
    public final ChannelManager transport;
    public final RealtimeSession session;
    public static final Logger logger = Logger.getLogger(RealtimeClient.class.getName());

    public RealtimeClient(ClientListener clientListener, WebSocketManager socketManager) {
        this.transport = socketManager.getHandler();
        this.session = new RealtimeSession(this, socketManager);

        ConnectionStatus status = ConnectionStatus.ALL;
        ConnectionListener connectionListener = new ConnectionListener(this);

        final Set observers = (Set) clientListener.listeners.get(status);
        // A missing set for ALL throws NullPointerException here.
        observers.add(connectionListener);
    }
}
