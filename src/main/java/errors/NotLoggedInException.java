package errors;

/**
 * Reported (not thrown) when a push message arrives while no user is signed in.
 */
public final class NotLoggedInException extends Exception {

    public NotLoggedInException(String message) {
        super(message);
    }
}
