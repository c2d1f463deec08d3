package errors;

/**
 * Failures raised when a layout lacks a view its binding requires.
 */
public final class Failures {
    private Failures() {
    }

    public static void raise(String message) {
        throw new NullPointerException(message);
    }
}
