/*
 * Reports the device's connectivity once, at construction, by posting a ConnectivityEvent to
 * StartStopListener receivers. Network changes after that point are not followed by this class.
 */
package network;

import connectivity.ConnectivityEvent;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.callbacks5.StartStopListener;

import logging.LogFacade;

import events.EventPoster;

final public class NetworkModule implements EventPoster {

    public final Context context;
    public final LogFacade store;

    public NetworkModule(Context context, LogFacade store) {
        this.context = context;
        this.store = store;

        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network, or one that is neither connected nor connecting, counts as
        // disconnected.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        if(isConnected) {
            post(StartStopListener.class, new ConnectivityEvent(14)); // connect
        } else {
            post(StartStopListener.class, new ConnectivityEvent(15)); // disconnect
        }
    }
}
