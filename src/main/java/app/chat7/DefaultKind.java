/*
 * Stateless singleton UiAction; it has no equals of its own, so it compares by identity with
 * INSTANCE.
 */
package app.chat7;

public final class DefaultKind extends UiAction {
    public static final DefaultKind INSTANCE = new DefaultKind();
}
