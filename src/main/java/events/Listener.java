/*
 * Single-method callback passed to post; it receives an event object.
 */
package events;

public interface Listener {

    void deliver(Object event);

}
