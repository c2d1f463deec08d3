/*
 * Reads the active network from ConnectivityManager and broadcasts onConnected or onDisconnected
 * to OnConnectivityStatusChangeListener subscribers through sendEvent. Construction already
 * performs one such broadcast, before any call to checkNetworkState. Each later check broadcasts
 * again. Both paths also store the result in previousConnectionState.
 */
package com.bralador.bralador.managers.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bralador.bralador.core.event.Action;
import com.bralador.bralador.core.event.EventSender;
import com.bralador.bralador.core.logger.Logger;
import com.bralador.bralador.events.OnConnectivityStatusChangeListener;

public class NetworkManagerImpl implements NetworkManager, EventSender {
    private final Context context;
    private final Logger mLogger;
    private boolean previousConnectionState;

    public NetworkManagerImpl(Context context, Logger logger) {
        this.context = context;
        this.mLogger = logger;
        setInitialConnectionState();
    }

    private void setInitialConnectionState() {
        NetworkInfo networkInfo = getNetworkInfo();
        // At startup a network that is still connecting counts as connected, while
        // checkNetworkState needs a full connection. A network that is coming up therefore reports
        // connected here and disconnected on a later check.
        boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
        previousConnectionState = isConnected;
        Action<OnConnectivityStatusChangeListener> eventToSend = isConnected ? OnConnectivityStatusChangeListener::onConnected : OnConnectivityStatusChangeListener::onDisconnected;
        sendEvent(OnConnectivityStatusChangeListener.class, eventToSend);
    }

    @Override
    public void checkNetworkState() {
        NetworkInfo networkInfo = getNetworkInfo();
        // isConnected, as the connectivity interceptor checks, so a request failing offline is
        // never reported as connected.
        boolean isConnected = networkInfo != null && networkInfo.isConnected();
        previousConnectionState = isConnected;
        mLogger.action("Network Manager Impl: connection state:"+(isConnected ? "connected" : "disconnected"));
        Action<OnConnectivityStatusChangeListener> eventToSend = isConnected ? OnConnectivityStatusChangeListener::onConnected : OnConnectivityStatusChangeListener::onDisconnected;
        // The event goes out on every check, even when the state has not changed since the last
        // one.
        sendEvent(OnConnectivityStatusChangeListener.class, eventToSend);
    }

    private NetworkInfo getNetworkInfo() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when there is no default network, and both callers treat null as
        // disconnected.
        return connectivityManager.getActiveNetworkInfo();
    }

}
