/*
 * Stateless FocusState variant meaning nothing is focused, shared through INSTANCE.
 */
package app.wiring;

public final class NoFocusState extends FocusState {
    public static final NoFocusState INSTANCE = new NoFocusState();
}
