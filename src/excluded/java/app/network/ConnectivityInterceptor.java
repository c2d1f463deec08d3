/*
 * Guards each request with a connectivity check. isConnected reads the active network from the
 * system ConnectivityManager through the stored context. When there is no active network, or it is
 * not connected, onConnectivityChanged logs and posts the state through NetworkModule, and then
 * the request fails with NoConnectivityError. When connected, the request is rebuilt unchanged and
 * passed on down the chain.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.callbacks5.StartStopListener;

import com.bralador.bralador.network.NoConnectivityError;

import connectivity.ConnectivityEvent;

import java.io.IOException;

import network.NetworkModule;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

/** Fails requests with {@link NoConnectivityError} while the device has no connection. */
public final class ConnectivityInterceptor implements Interceptor {

    public final Context context;
    /**
     * Its own context, not this.context, is used when the state is reported.
     */
    public final NetworkModule networkManager;

    public ConnectivityInterceptor(Context context, NetworkModule networkManager) {
        this.context = context;
        this.networkManager = networkManager;
    }

    @Override
    public final Response intercept(RealInterceptorChain chain) throws IOException {
        // The state has to be reported before the throw, because the throw ends the call.
        if (!isConnected()) {
            onConnectivityChanged();
            throw new NoConnectivityError();
        }

        // newBuilder().build() yields a request with the same content, so the chain sees no
        // change.
        Request request = chain.request.newBuilder().build();
        return chain.proceed(request);
    }

    private boolean isConnected() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager)
                        context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /** Logs the current connection state and notifies the listeners about it. */
    private void onConnectivityChanged() {
        NetworkInfo activeNetwork =
                ((ConnectivityManager)
                                networkManager.context.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
        // This uses isConnected, like isConnected(), so a connecting network is
        // reported as disconnected here, matching the failed request.
        boolean connected = activeNetwork != null && activeNetwork.isConnected();
        networkManager.logger.logInfo(
                "Network Manager Impl: connection state:".concat(connected
                        ? "connected"
                        : "disconnected"));
        // Connected maps to 14 and disconnected to 15. Because this runs only after isConnected
        // returned false, it posts 15 unless the network came up between the two reads.
        networkManager.postEvent(StartStopListener.class, new ConnectivityEvent(connected
                ? 14
                : 15));
    }
}
