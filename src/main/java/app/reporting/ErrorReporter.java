package app.reporting;

/**
 * Stops a call whose input is unusable: the message names the rejected object.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(Object subject, String message) {
        throw new RuntimeException(message + subject);
    }
}
