/*
 * Builds configured SocketClient instances and lazily creates, under the instance lock, a shared
 * ChannelManager, a single-thread timer scheduler and a single-thread event queue. newClient sets
 * the URI, engine, optional TLS socket factory, listener and proxy. postEvent runs submitted work
 * one task at a time in submission order.
 */
package app.threads;

import app.coroutines.TaskRunnable;

import draft.ProtocolDraft;

import app.focus.Check;

import handshake.ProtocolEntry;

import java.net.Proxy;
import java.net.URI;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;

import lambdas.TaggedLambda;

import pusher.ChannelManager;

import transport.SocketEngine;

import websocket.ClientListener;
import websocket.SocketClient;

public final class WebSocketManager {

    public ChannelManager handler;
    public ClientListener listener;
    public static final Object LOCK = new Object();
    public ScheduledExecutorService timers;
    public ExecutorService eventQueue;

    public static SocketClient newClient(URI uri, Proxy proxy, ClientListener clientListener) throws SSLException {
        final ProtocolDraft protocolDraft = new ProtocolDraft(Integer.MAX_VALUE, Collections.EMPTY_LIST, Collections.singletonList(new ProtocolEntry()));
        SocketClient socketClient = new SocketClient();
        // The client's fields are reset here by hand before it is configured
        socketClient.uri = null;
        socketClient.engine = null;
        socketClient.socket = null;
        socketClient.socketFactory = null;
        socketClient.proxy = Proxy.NO_PROXY;
        socketClient.connectLatch = new CountDownLatch(1);
        socketClient.closeLatch = new CountDownLatch(1);
        socketClient.resolver = null;
        // A null URI is reported through Check.onNullArgument; if that call returns, newClient
        // returns null.
        if (uri == null) {
            Check.onNullArgument();
            return null;
        }
        socketClient.uri = uri;
        socketClient.resolver = new TaggedLambda(15);
        socketClient.engine = new SocketEngine(socketClient, protocolDraft);
        // Only the wss scheme gets a TLS socket factory; ws and other schemes leave socketFactory
        // null.
        if (uri.getScheme().equals("wss")) {
            try {
                SSLContext context = SSLContext.getInstance("TLS");
                // Null arguments make the JSSE context use its default key managers, trust
                // managers and random source.
                context.init(null, null, null);
                socketClient.socketFactory = context.getSocketFactory();
            } catch (NoSuchAlgorithmException e) {
                // Both checked failures are wrapped in SSLException, the only checked exception
                // newClient declares.
                throw new SSLException(e);
            } catch (KeyManagementException e) {
                throw new SSLException(e);
            }
        }
        socketClient.listener = clientListener;
        // A null proxy is reported like a null URI, even though the listener has already been set
        // on the client.
        if (proxy != null) {
            socketClient.proxy = proxy;
        } else {
            Check.onNullArgument();
            return null;
        }
        return socketClient;
    }

    /**
     * synchronized keeps concurrent callers from creating two ChannelManagers; each manager gets
     * at most one.
     */
    public final synchronized ChannelManager getHandler() {
        if (this.handler == null) {
            this.handler = new ChannelManager(this);
        }
        return this.handler;
    }

    public final synchronized ScheduledExecutorService getTimers() {
        if (this.timers == null) {
            // Its thread is a daemon named pusher-java-client timers, so it does not keep the JVM
            // alive.
            this.timers = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("timers"));
        }
        return this.timers;
    }

    public final synchronized void postEvent(Runnable runnable) {
        if (this.eventQueue == null) {
            this.eventQueue = Executors.newSingleThreadExecutor(new NamedThreadFactory("eventQueue"));
        }
        // One worker thread runs events in the order posted; each is wrapped in a TaskRunnable
        // first.
        this.eventQueue.execute(new TaskRunnable(runnable, 20));
    }
}
