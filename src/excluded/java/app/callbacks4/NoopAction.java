/*
 * Final Rect2 subclass with no members besides its static INSTANCE.
 */
package app.callbacks4;

public final class NoopAction extends Rect2 {
    // Shared singleton instance
    public static final NoopAction INSTANCE = new NoopAction();
}
