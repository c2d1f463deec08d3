/*
 * Single no-argument refresh callback; what refreshing means is left to implementers.
 */
package app.events3;

public interface Notifier {
    void refresh();
}
