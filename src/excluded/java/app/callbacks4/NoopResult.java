/*
 * Extends Rect2 without overriding anything; INSTANCE is built at class initialization.
 */
package app.callbacks4;

public final class NoopResult extends Rect2 {
    // Shared singleton instance
    public static final NoopResult INSTANCE = new NoopResult();
}
