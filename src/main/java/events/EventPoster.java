/*
 * The default post forwards to the shared EventBus, creating it on first use.
 */
package events;

public interface EventPoster {

    default void post(Class event, Listener listener) {
        EventBus.getInstance().post(event, listener);
    }

}
