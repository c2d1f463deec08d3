/*
 * A final, memberless Rect2 subtype reached through its static INSTANCE field.
 */
package app.callbacks4;

public final class NoopEvent extends Rect2 {
    // Shared singleton instance
    public static final NoopEvent INSTANCE = new NoopEvent();
}
