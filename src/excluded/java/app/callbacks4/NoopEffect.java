/*
 * Adds no fields or methods to Rect2; callers share INSTANCE.
 */
package app.callbacks4;

public final class NoopEffect extends Rect2 {
    // Shared singleton instance
    public static final NoopEffect INSTANCE = new NoopEffect();
}
