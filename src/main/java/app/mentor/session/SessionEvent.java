package app.mentor.session;

/**
 * An event for a session view.
 */
public abstract class SessionEvent {
}
