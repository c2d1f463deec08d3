package diagnostics;

/**
 * Failure helper of the event bus: a subscriber it cannot take stops registration with this
 * message.
 */
public final class SingleStringPayload {

    private SingleStringPayload() {
    }

    public static void log(String message) {
        throw new RuntimeException(message);
    }
}
