/*
 * Empty abstract base with only a no-argument constructor and no state of its own.
 */
package app.chat7;

public abstract class ViewEvent {
    public ViewEvent() {
    }
}
