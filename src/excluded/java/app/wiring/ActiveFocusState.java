/*
 * Stateless FocusState variant, shared through the single INSTANCE object.
 */
package app.wiring;

public final class ActiveFocusState extends FocusState {
    public static final ActiveFocusState INSTANCE = new ActiveFocusState();
}
