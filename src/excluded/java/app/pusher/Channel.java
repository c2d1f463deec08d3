package app.pusher;

/**
 * A named channel; listeners are bound to it one event name at a time.
 */
public interface Channel {
    /**
     * @return this channel's name
     */
    public String getName();

    /**
     * Binds a listener to an event triggered on this Channel.
     * @param eventName The event name to listen to.
     * @param listener The listener that will be called when the event {@code eventName} is triggered.
     */
    public void subscribe(String eventName, SubscriptionListener listener);

}
