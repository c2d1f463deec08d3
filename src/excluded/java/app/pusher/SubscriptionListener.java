package app.pusher;

/**
 * Listens for subscription success and for events on the channel
 */
public interface SubscriptionListener {
    /**
     * Called with the channel's name once the subscription has succeeded.
     */
    public void onSubscriptionSucceeded(String channelName);

    public void onEvent(PusherEvent event);
}
