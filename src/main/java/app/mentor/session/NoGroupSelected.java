package app.mentor.session;

/**
 * The user tried taking an action that requires a session group to be selected.
 */
public final class NoGroupSelected extends SessionEvent {

    /**
     * The single shared instance. Events are compared by identity.
     */
    public static final NoGroupSelected INSTANCE;

    static {
        INSTANCE = new NoGroupSelected();
    }
}
