/*
 * Holds one mutable boolean, enabled, which starts false.
 */
package app.chat2;

public final class ToggleState {
    public boolean enabled;
}
