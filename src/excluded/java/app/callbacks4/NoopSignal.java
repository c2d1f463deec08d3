/*
 * Empty final Rect2 subclass exposing one eagerly built INSTANCE.
 */
package app.callbacks4;

public final class NoopSignal extends Rect2 {
    // Shared singleton instance
    public static final NoopSignal INSTANCE = new NoopSignal();
}
